/*
 * Startup step that configures Vert.x and then forces it to start. configureVertx receives the
 * "proxykey64" supplier, two empty HashMaps (message consumer configurations and codecs by class),
 * NORMAL mode and the shutdown context. forceStart then runs on the same recorder.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxRecorder;

import java.util.HashMap;
import java.util.function.Supplier;

public class VertxProcessor$build609260703 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(startupContext, new Object[5]);
    }

    public void deploy_0(StartupContext startupContext, Object[] objects) {
        // Two separate empty maps are created, so no message consumers or codecs are registered by
        // configureVertx.
        objects[1] = new HashMap();
        objects[2] = objects[1];
        objects[3] = new HashMap();
        objects[4] = objects[3];
        // One recorder instance handles both configureVertx and forceStart, so configuration runs
        // before the start.
        objects[0] = new VertxRecorder();
        Object vertx = startupContext.getValue("proxykey64");
        Object messageConsumerConfigurations = objects[2];
        io.quarkus.runtime.LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        // The shutdown context is looked up by its class name, the same key the openSocket step
        // uses.
        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        Object codecByClass = objects[4];
        ((VertxRecorder) (objects[0])).configureVertx((Supplier) vertx,
                (HashMap) messageConsumerConfigurations,
                launchMode,
                (io.quarkus.runtime.ShutdownContext) shutdownContext,
                (HashMap) codecByClass);
        // forceStart takes the same proxykey64 supplier. Its result is published under proxykey98
        // for later tasks.
        startupContext.putValue("proxykey98", ((VertxRecorder) (objects[0])).forceStart((Supplier) vertx));
    }
}
