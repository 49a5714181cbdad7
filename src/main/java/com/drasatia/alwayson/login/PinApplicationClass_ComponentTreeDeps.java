/*
 * An empty final class with no fields or methods.
 */
package com.drasatia.alwayson.login;

public final class PinApplicationClass_ComponentTreeDeps {}
