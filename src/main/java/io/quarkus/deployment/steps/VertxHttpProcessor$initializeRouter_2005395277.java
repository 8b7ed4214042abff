/*
 * Startup step that builds the two routers used by the finalize step and registers routes on them.
 * The first router, published as "proxykey141", holds the Swagger routes and two catch-all routes.
 * The second router, published as "proxykey142", holds the health routes and is later mounted
 * under "/q/". Each router is put into the context before it is read back, so those lookups return
 * the objects just created. Routes are BasicRoute path objects paired with a handler and a
 * HandlerType.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.function.Supplier;

public class VertxHttpProcessor$initializeRouter_2005395277 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        deploy_0(startupContext, new Object[35]);
    }

    public void deploy_0(StartupContext startupContext, Object[] objects) {
        objects[0] = new VertxHttpRecorder();
        Object vertx = startupContext.getValue("proxykey64");
        Object recorder = objects[0];
        // initializeRouter is called twice on the same Vert.x supplier ("proxykey64"). Each result
        // gets its own key, so the main and framework routers are separate objects.
        startupContext.putValue("proxykey141", ((VertxHttpRecorder) recorder).initializeRouter((Supplier) vertx));
        objects[1] = new io.quarkus.vertx.http.runtime.BasicRoute();
        Object swaggerUiRoute = objects[1];
        ((BasicRoute) swaggerUiRoute).setPath("/swagger-ui");
        objects[2] = swaggerUiRoute;
        // This reads back the router just stored, and it is used for every main-router route in
        // this method.
        Object httpRouter = startupContext.getValue("proxykey141");
        Object swaggerUiHandler = startupContext.getValue("proxykey53");
        ((VertxHttpRecorder) recorder).addRoute((RuntimeValue) httpRouter,
                (java.util.function.Function) swaggerUiRoute,
                (io.vertx.core.Handler) swaggerUiHandler,
                HandlerType.NORMAL);
        // A second route with a trailing "*" shares the "proxykey53" handler, so requests under
        // "/swagger-ui" reach the same handler as the bare path.
        objects[3] = new io.quarkus.vertx.http.runtime.BasicRoute();
        Object swaggerUiFilesRoute = objects[3];
        ((BasicRoute) swaggerUiFilesRoute).setPath("/swagger-ui*");
        objects[4] = swaggerUiFilesRoute;
        ((VertxHttpRecorder) recorder).addRoute((RuntimeValue) httpRouter,
                (java.util.function.Function) swaggerUiFilesRoute,
                (io.vertx.core.Handler) swaggerUiHandler,
                HandlerType.NORMAL);
        objects[5] = new io.quarkus.vertx.http.runtime.BasicRoute();
        Object openApiRoute = objects[5];
        ((BasicRoute) openApiRoute).setPath("/swagger");
        objects[6] = openApiRoute;
        // The "/swagger" route uses a different handler ("proxykey46") and is registered as
        // BLOCKING, unlike the two NORMAL Swagger UI routes.
        Object openApiHandler = startupContext.getValue("proxykey46");
        ((VertxHttpRecorder) recorder).addRoute((RuntimeValue) httpRouter,
                (java.util.function.Function) openApiRoute,
                (io.vertx.core.Handler) openApiHandler,
                HandlerType.BLOCKING);
        // The second router is published before the health routes read it back.
        startupContext.putValue("proxykey142", ((VertxHttpRecorder) recorder).initializeRouter((Supplier) vertx));
        objects[7] = new io.quarkus.vertx.http.runtime.BasicRoute();
        Object healthRoute = objects[7];
        ((BasicRoute) healthRoute).setPath("/health");
        objects[8] = healthRoute;
        // Each health route gets its own newly created SmallRye handler and is registered as
        // BLOCKING on the framework router.
        objects[9] = new io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler();
        objects[10] = objects[9];
        Object frameworkRouter = startupContext.getValue("proxykey142");
        Object healthHandler = objects[10];
        ((VertxHttpRecorder) recorder).addRoute((RuntimeValue) frameworkRouter,
                (java.util.function.Function) healthRoute,
                (io.vertx.core.Handler) healthHandler,
                HandlerType.BLOCKING);
        objects[11] = new io.quarkus.vertx.http.runtime.BasicRoute();
        Object livenessRoute = objects[11];
        ((BasicRoute) livenessRoute).setPath("/health/live");
        objects[12] = livenessRoute;
        // The liveness handler is a new instance, separate from the general health handler.
        objects[13] = new io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler();
        objects[14] = objects[13];
        Object livenessHandler = objects[14];
        ((VertxHttpRecorder) recorder).addRoute((RuntimeValue) frameworkRouter,
                (java.util.function.Function) livenessRoute,
                (io.vertx.core.Handler) livenessHandler,
                HandlerType.BLOCKING);
        objects[15] = new io.quarkus.vertx.http.runtime.BasicRoute();
        Object readinessRoute = objects[15];
        ((BasicRoute) readinessRoute).setPath("/health/ready");
        objects[16] = readinessRoute;
        // The readiness handler follows the same pattern: a new instance, BLOCKING, on the
        // framework router.
        objects[17] = new io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler();
        objects[18] = objects[17];
        Object readinessHandler = objects[18];
        ((VertxHttpRecorder) recorder).addRoute((RuntimeValue) frameworkRouter,
                (java.util.function.Function) readinessRoute,
                (io.vertx.core.Handler) readinessHandler,
                HandlerType.BLOCKING);
        objects[19] = new io.quarkus.vertx.http.runtime.BasicRoute();
        Object healthGroupRoute = objects[19];
        ((BasicRoute) healthGroupRoute).setPath("/health/group");
        objects[20] = healthGroupRoute;
        // The group handler sits at "/health/group" on the framework router.
        objects[21] = new io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler();
        objects[22] = objects[21];
        Object healthGroupHandler = objects[22];
        ((VertxHttpRecorder) recorder).addRoute((RuntimeValue) frameworkRouter,
                (java.util.function.Function) healthGroupRoute,
                (io.vertx.core.Handler) healthGroupHandler,
                HandlerType.BLOCKING);
        objects[23] = new io.quarkus.vertx.http.runtime.BasicRoute();
        Object wellnessRoute = objects[23];
        ((BasicRoute) wellnessRoute).setPath("/health/well");
        objects[24] = wellnessRoute;
        // The wellness handler sits at "/health/well" on the framework router.
        objects[25] = new io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler();
        objects[26] = objects[25];
        Object wellnessHandler = objects[26];
        ((VertxHttpRecorder) recorder).addRoute((RuntimeValue) frameworkRouter,
                (java.util.function.Function) wellnessRoute,
                (io.vertx.core.Handler) wellnessHandler,
                HandlerType.BLOCKING);
        objects[27] = new io.quarkus.vertx.http.runtime.BasicRoute();
        Object startupRoute = objects[27];
        ((BasicRoute) startupRoute).setPath("/health/started");
        objects[28] = startupRoute;
        // The startup handler sits at "/health/started", the last route added to the framework
        // router.
        objects[29] = new io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler();
        objects[30] = objects[29];
        Object startupHandler = objects[30];
        ((VertxHttpRecorder) recorder).addRoute((RuntimeValue) frameworkRouter,
                (java.util.function.Function) startupRoute,
                (io.vertx.core.Handler) startupHandler,
                HandlerType.BLOCKING);
        objects[31] = new io.quarkus.vertx.http.runtime.BasicRoute();
        Object rootRoute = objects[31];
        ((BasicRoute) rootRoute).setPath("/");
        ((BasicRoute) rootRoute).setOrder(10001);
        objects[32] = rootRoute;
        // The same "proxykey139" handler object serves both catch-all routes.
        Object restHandler = startupContext.getValue("proxykey139");
        ((VertxHttpRecorder) recorder).addRoute((RuntimeValue) httpRouter,
                (java.util.function.Function) rootRoute,
                (io.vertx.core.Handler) restHandler,
                HandlerType.NORMAL);
        objects[33] = new io.quarkus.vertx.http.runtime.BasicRoute();
        Object anyPathRoute = objects[33];
        ((BasicRoute) anyPathRoute).setPath("/*");
        ((BasicRoute) anyPathRoute).setOrder(10001);
        objects[34] = anyPathRoute;
        ((VertxHttpRecorder) recorder).addRoute((RuntimeValue) httpRouter,
                (java.util.function.Function) anyPathRoute,
                (io.vertx.core.Handler) restHandler,
                HandlerType.NORMAL);
    }
}
