/*
 * Startup step that finishes the HTTP routing. The two routers that the initializeRouter step
 * publishes under "proxykey141" and "proxykey142" are joined: the second router is mounted on the
 * first with the prefix "/q/". Three priority filters are built around handlers taken from the
 * context. The finalizeRouter call then receives those filters together with config objects,
 * handlers and an executor. Every value read here must already be in the context, so the tasks
 * that publish those keys have to run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.Optional;

public class VertxHttpProcessor$finalizeRouter_617594651 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        deploy_0(startupContext, new Object[13]);
    }

    public void deploy_0(StartupContext startupContext, Object[] objects) {
        objects[0] = new VertxHttpRecorder();
        Object recorder = objects[0];
        // The shutdown handler is published under "proxykey144" before anything else and read back
        // further down, so finalizeRouter receives this same object.
        startupContext.putValue("proxykey144", ((VertxHttpRecorder) recorder).createGracefulShutdownHandler());
        // Both routers come from the initializeRouter step and are cast to RuntimeValue, so that
        // step must already have run.
        Object httpRouter = startupContext.getValue("proxykey141");
        Object frameworkRouter = startupContext.getValue("proxykey142");
        ((VertxHttpRecorder) recorder).mountFrameworkRouter((RuntimeValue) httpRouter,
                (RuntimeValue) frameworkRouter,
                "/q/");
        // The capacity of 3 matches the three filters added below.
        objects[7] = new ArrayList(3);
        // Each filter wraps a handler from the context with a fixed priority: authentication
        // ("proxykey32") gets 200, permission ("proxykey33") gets 100 and CORS ("proxykey59") gets
        // 300.
        objects[1] = new Filters.SimpleFilter();
        Object authenticationFilter = objects[1];
        Object authenticationHandler = startupContext.getValue("proxykey32");
        ((Filters.SimpleFilter) authenticationFilter).setHandler((Handler) authenticationHandler);
        ((Filters.SimpleFilter) authenticationFilter).setPriority(200);
        objects[2] = authenticationFilter;
        objects[3] = new Filters.SimpleFilter();
        Object permissionFilter = objects[3];
        Object permissionHandler = startupContext.getValue("proxykey33");
        ((Filters.SimpleFilter) permissionFilter).setHandler((Handler) permissionHandler);
        ((Filters.SimpleFilter) permissionFilter).setPriority(100);
        objects[4] = permissionFilter;
        objects[5] = new Filters.SimpleFilter();
        Object corsFilter = objects[5];
        Object corsHandler = startupContext.getValue("proxykey59");
        ((Filters.SimpleFilter) corsFilter).setHandler((Handler) corsHandler);
        ((Filters.SimpleFilter) corsFilter).setPriority(300);
        objects[6] = corsFilter;
        // Filters go into the list in the order authentication, permission, CORS. The priority
        // values set above are separate from this insertion order.
        Object filters = objects[7];
        ((java.util.List) filters).add(objects[2]);
        ((java.util.List) filters).add(objects[4]);
        ((java.util.List) filters).add(objects[6]);
        objects[8] = filters;
        objects[9] = Config.LiveReloadConfig_2;
        // An empty Optional is passed, so finalizeRouter gets no main router.
        objects[10] = Optional.empty();
        objects[11] = Config.HttpConfiguration_2;
        objects[12] = Config.ShutdownConfig;
        Object beanContainer = startupContext.getValue("proxykey130");
        Object defaultRouteHandler = startupContext.getValue("proxykey133");
        Object filterList = objects[8];
        Object vertx = startupContext.getValue("proxykey64");
        Object liveReloadConfig = objects[9];
        Object mainRouter = objects[10];
        // The launch mode is fixed to NORMAL. Enum.valueOf would throw IllegalArgumentException
        // for a name that is not a constant.
        io.quarkus.runtime.LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        // The boolean false is autoboxed and passed as finalizeRouter's tenth argument.
        Boolean requireBodyHandler = false;
        Object httpConfiguration = objects[11];
        // This is the graceful shutdown handler published at the start of this method.
        Object gracefulShutdownFilter = startupContext.getValue("proxykey144");
        Object shutdownConfig = objects[12];
        // finalizeRouter gets fifteen arguments. The executor comes last, "/" is the eighth and
        // null is the eleventh.
        Object executor = startupContext.getValue("proxykey57");
        ((VertxHttpRecorder) recorder).finalizeRouter((io.quarkus.arc.runtime.BeanContainer) beanContainer,
                (java.util.function.Consumer) defaultRouteHandler,
                (java.util.List) filterList,
                (java.util.function.Supplier) vertx,
                (io.quarkus.runtime.LiveReloadConfig) liveReloadConfig,
                (Optional) mainRouter,
                (RuntimeValue) httpRouter,
                "/",
                launchMode,
                requireBodyHandler,
                null,
                (HttpConfiguration) httpConfiguration,
                (GracefulShutdownFilter) gracefulShutdownFilter,
                (ShutdownConfig) shutdownConfig,
                (java.util.concurrent.Executor) executor);
    }
}
