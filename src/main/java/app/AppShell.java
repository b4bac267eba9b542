/*
 * A final subclass of BaseApplication that declares no members of its own.
 */
package app;

public final class AppShell extends BaseApplication {
}
