/*
 * Static-init task that lists the files under META-INF/resources through ClassPathResources and
 * gives their request paths to StaticResourcesRecorder.staticInit.
 */
package io.quarkus.deployment.steps;

public class StaticResourcesProcessor$staticInit_1777814589 implements io.quarkus.runtime.StartupTask {
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("StaticResourcesProcessor.staticInit");
        Object[] slots = new Object[2];
        deploy_0(context, slots);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        // Each file under META-INF/resources is known by its path, an index.html also by its folder.
        java.util.Set knownPaths = new java.util.HashSet();
        for (String file : io.quarkus.runner.ClassPathResources.list("META-INF/resources")) {
            // list returns names such as META-INF/resources/docs/index.html. Cutting the folder
            // leaves /docs/index.html, and the check below also adds /docs/; a top-level
            // index.html gives /index.html and /.
            String path = file.substring("META-INF/resources".length());
            knownPaths.add(path);
            if (path.endsWith("/index.html")) {
                knownPaths.add(path.substring(0, path.length() - "index.html".length()));
            }
        }
        slots[1] = knownPaths;
        slots[0] = new io.quarkus.vertx.http.runtime.StaticResourcesRecorder();
        ((io.quarkus.vertx.http.runtime.StaticResourcesRecorder)slots[0]).staticInit((java.util.Set)slots[1]);
    }
}
