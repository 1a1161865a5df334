package app.registry;

public enum m0_2 {
    DEFAULT
}
