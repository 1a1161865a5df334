/*
 * The int encodings a Protobuf property can name; DEFAULT is the only one.
 */
package app.registry;

public enum IntEncoding {
    DEFAULT
}
