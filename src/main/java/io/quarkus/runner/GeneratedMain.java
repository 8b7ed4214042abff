/*
 * Entry point that passes the arguments unchanged to Quarkus.run.
 */
package io.quarkus.runner;

/**
 * The entry point of the packaged jar.
 */
public class GeneratedMain {
    public static void main(String[] args) {
        io.quarkus.runtime.Quarkus.run(args);
    }
}
