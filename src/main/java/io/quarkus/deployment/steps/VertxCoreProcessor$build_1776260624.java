/*
 * Configures Vert.x on one VertxCoreRecorder and publishes three results: the Vert.x instance as
 * proxykey64, and the main and boss suppliers as proxykey67 and proxykey68. It needs the executor
 * that ThreadPoolSetup stores as proxykey57. SyntheticBeansProcessor.initRuntime later reads all
 * three keys.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.concurrent.ExecutorService;

public class VertxCoreProcessor$build_1776260624 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(context, new Object[4]);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[1] = io.quarkus.runtime.generated.Config.VertxConfiguration;
        // An empty list is passed as configureVertx's fourth argument, and slots[3] refers to that
        // same list.
        slots[2] = new java.util.ArrayList();
        slots[3] = slots[2];
        slots[0] = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
        context.putValue("proxykey64", ((io.quarkus.vertx.core.runtime.VertxCoreRecorder)slots[0]).configureVertx(
                ((io.quarkus.vertx.core.runtime.config.VertxConfiguration) slots[1]),
                io.quarkus.runtime.LaunchMode.valueOf("NORMAL"),
                (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                ((java.util.List) slots[3]),
                (ExecutorService) context.getValue("proxykey57")));

        // This call uses the same recorder instance as configureVertx, after that call has
        // finished. The supplier ends up in the synthetic-bean map under an EventLoopGroup key.
        context.putValue("proxykey67", ((io.quarkus.vertx.core.runtime.VertxCoreRecorder)slots[0]).mainSupplier());

        // The boss supplier is stored as proxykey68, which becomes the second EventLoopGroup entry
        // in SyntheticBeansProcessor.initRuntime.
        context.putValue("proxykey68", ((io.quarkus.vertx.core.runtime.VertxCoreRecorder)slots[0]).bossSupplier());
    }
}
