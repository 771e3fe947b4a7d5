package com.tech.guka;

/**
 * Empty final class with no members or methods.
 */
public final class MyApp_ComponentTreeDeps {
}
