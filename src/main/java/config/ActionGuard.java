/* Blocks an action while it is set, for example while the action it guards still runs. */
package config;

public final class ActionGuard {
    public boolean blocked;
}
