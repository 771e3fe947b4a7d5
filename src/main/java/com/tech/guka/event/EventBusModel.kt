package com.tech.guka.event

/**
 * One EventBus message: code tells subscribers what happened, firstObject carries its data.
 */
class EventBusModel(val code: String, val firstObject: Any? = null)
