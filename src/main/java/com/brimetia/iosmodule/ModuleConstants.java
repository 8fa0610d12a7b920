/*
 * Empty final class with no members, so it cannot be extended.
 */
package com.brimetia.iosmodule;

public final class ModuleConstants {
}
