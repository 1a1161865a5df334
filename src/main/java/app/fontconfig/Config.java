package app.fontconfig;

/**
 * The font loading configuration; TaskRunner only requires that a loader has one.
 */
public final class Config {
}
