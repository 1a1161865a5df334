package app.probe;

/**
 * TaskRunner kind 3 only checks that its target is a Probe.
 */
public final class Probe {
}
