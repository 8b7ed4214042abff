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
        // configureVertx receives two distinct empty maps, not one map passed twice.
        objects[1] = new HashMap();
        objects[2] = (HashMap) (objects[1]);
        objects[3] = new HashMap();
        objects[4] = (HashMap) (objects[3]);
        objects[0] = new VertxRecorder();
        Object aValue = startupContext.getValue("proxykey64");
        Object aValue2 = objects[2];
        io.quarkus.runtime.LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        Object aValue3 = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        Object aValue4 = objects[4];
        ((VertxRecorder) (objects[0])).configureVertx((Supplier) aValue,
                (HashMap) aValue2,
                ((io.quarkus.runtime.LaunchMode) launchMode),
                (io.quarkus.runtime.ShutdownContext) aValue3,
                (HashMap) aValue4);
        // proxykey64 is read again after configuration. The result of forceStart is published
        // under proxykey98 for later tasks.
        Object aValue5 = startupContext.getValue("proxykey64");
        startupContext.putValue("proxykey98", ((VertxRecorder) (objects[0])).forceStart((Supplier) aValue5));
    }
}
