/*
 * Declares an empty public class with no fields or methods.
 */
package com.tech.guka;

public class DataBindingTriggerClass {}
