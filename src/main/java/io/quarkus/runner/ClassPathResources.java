/*
 * Gathers resource names below a class-path folder from every root that holds it. Directory roots
 * are walked directly, and jar roots through a zip file system that is opened and closed for each
 * root. All names go into one sorted set, so a file present in two roots is listed once.
 */
package io.quarkus.runner;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Stream;

/**
 * Lists the files under a folder of the class path, in folders and jars alike, as the build would
 * have listed them from the application's files.
 */
public final class ClassPathResources {

    private ClassPathResources() {
    }

    /** The resource names (such as {@code db/migration/V1__init.sql}) of the files under {@code folder}. */
    public static Set<String> list(String folder) {
        Set<String> files = new TreeSet<>();
        try {
            // A folder absent from the class path yields no roots, and list then returns an empty
            // set.
            Enumeration<URL> roots = Thread.currentThread().getContextClassLoader().getResources(folder);
            while (roots.hasMoreElements()) {
                URI uri = roots.nextElement().toURI();
                if ("jar".equals(uri.getScheme())) {
                    try (FileSystem jar = FileSystems.newFileSystem(uri, Collections.emptyMap())) {
                        collect(jar.getPath(folder), folder, files);
                    }
                } else {
                    collect(Paths.get(uri), folder, files);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            // A root URL that can't become a URI fails the call as an unchecked
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
        return files;
    }

    private static void collect(Path root, String folder, Set<String> files) throws IOException {
        try (Stream<Path> paths = Files.walk(root)) {
            // Only regular files are kept. Relativising and then replacing backslashes means a
            // file css/a.css below the root gives META-INF/resources/css/a.css with forward
            // slashes, even on Windows.
            paths.filter(Files::isRegularFile)
                    .forEach(path -> files.add(folder + "/" + root.relativize(path).toString().replace('\\', '/')));
        }
    }
}
