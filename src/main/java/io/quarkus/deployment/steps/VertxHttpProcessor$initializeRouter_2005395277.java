package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.function.Supplier;

public class VertxHttpProcessor$initializeRouter_2005395277 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        // Indices 0 to 34 are all written below, so adding a route means growing this array.
        deploy_0(startupContext, new Object[35]);
    }

    public void deploy_0(StartupContext startupContext, Object[] objects) {
        objects[0] = new VertxHttpRecorder();
        Object aValue = startupContext.getValue("proxykey64");
        Object aValue2 = objects[0];
        // First router, stored under proxykey141. The Swagger UI and catch-all routes are added to
        // it, and finalizeRouter reads it back.
        startupContext.putValue("proxykey141", ((VertxHttpRecorder) aValue2).initializeRouter((Supplier) aValue));
        objects[1] = new io.quarkus.vertx.http.runtime.BasicRoute();
        Object aValue3 = objects[1];
        ((BasicRoute) aValue3).setPath("/swagger-ui");
        objects[2] = (io.quarkus.vertx.http.runtime.BasicRoute) (aValue3);
        Object aValue4 = startupContext.getValue("proxykey141");
        Object aValue5 = objects[2];
        Object aValue6 = startupContext.getValue("proxykey53");
        io.quarkus.vertx.http.runtime.HandlerType handlerType = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
        ((VertxHttpRecorder) aValue2).addRoute((RuntimeValue) aValue4,
                (java.util.function.Function) aValue5,
                (io.vertx.core.Handler) aValue6,
                ((io.quarkus.vertx.http.runtime.HandlerType) handlerType));
        objects[3] = new io.quarkus.vertx.http.runtime.BasicRoute();
        Object aValue7 = objects[3];
        ((BasicRoute) aValue7).setPath("/swagger-ui*");
        objects[4] = (io.quarkus.vertx.http.runtime.BasicRoute) (aValue7);
        Object aValue8 = startupContext.getValue("proxykey141");
        Object aValue9 = objects[4];
        Object aValue10 = startupContext.getValue("proxykey53");
        io.quarkus.vertx.http.runtime.HandlerType handlerType2 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
        ((VertxHttpRecorder) aValue2).addRoute((RuntimeValue) aValue8,
                (java.util.function.Function) aValue9,
                (io.vertx.core.Handler) aValue10,
                ((io.quarkus.vertx.http.runtime.HandlerType) handlerType2));
        objects[5] = new io.quarkus.vertx.http.runtime.BasicRoute();
        Object aValue11 = objects[5];
        ((BasicRoute) aValue11).setPath("/swagger");
        objects[6] = (io.quarkus.vertx.http.runtime.BasicRoute) (aValue11);
        Object aValue12 = startupContext.getValue("proxykey141");
        Object aValue13 = objects[6];
        // /swagger uses a different handler from proxykey46 and runs as BLOCKING, unlike the two
        // Swagger UI routes above.
        Object aValue14 = startupContext.getValue("proxykey46");
        io.quarkus.vertx.http.runtime.HandlerType handlerType3 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING");
        ((VertxHttpRecorder) aValue2).addRoute((RuntimeValue) aValue12,
                (java.util.function.Function) aValue13,
                (io.vertx.core.Handler) aValue14,
                ((io.quarkus.vertx.http.runtime.HandlerType) handlerType3));
        Object aValue15 = startupContext.getValue("proxykey64");
        // A second router is built from the same proxykey64 supplier and stored under proxykey142.
        // All health routes go here, and finalizeRouter mounts this router under /q/.
        startupContext.putValue("proxykey142", ((VertxHttpRecorder) aValue2).initializeRouter((Supplier) aValue15));
        objects[7] = new io.quarkus.vertx.http.runtime.BasicRoute();
        Object aValue16 = objects[7];
        ((BasicRoute) aValue16).setPath("/health");
        objects[8] = (io.quarkus.vertx.http.runtime.BasicRoute) (aValue16);
        objects[9] = new io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler();
        objects[10] = (io.vertx.core.Handler) (objects[9]);
        // Health routes must use proxykey142, not proxykey141, or they would not appear under the
        // /q/ mount.
        Object aValue17 = startupContext.getValue("proxykey142");
        Object aValue18 = objects[8];
        Object aValue19 = objects[10];
        io.quarkus.vertx.http.runtime.HandlerType handlerType4 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING");
        ((VertxHttpRecorder) aValue2).addRoute((RuntimeValue) aValue17,
                (java.util.function.Function) aValue18,
                (io.vertx.core.Handler) aValue19,
                ((io.quarkus.vertx.http.runtime.HandlerType) handlerType4));
        objects[11] = new io.quarkus.vertx.http.runtime.BasicRoute();
        Object aValue20 = objects[11];
        ((BasicRoute) aValue20).setPath("/health/live");
        objects[12] = (io.quarkus.vertx.http.runtime.BasicRoute) (aValue20);
        objects[13] = new io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler();
        objects[14] = (io.vertx.core.Handler) (objects[13]);
        Object aValue21 = startupContext.getValue("proxykey142");
        Object aValue22 = objects[12];
        Object aValue23 = objects[14];
        io.quarkus.vertx.http.runtime.HandlerType handlerType5 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING");
        ((VertxHttpRecorder) aValue2).addRoute((RuntimeValue) aValue21,
                (java.util.function.Function) aValue22,
                (io.vertx.core.Handler) aValue23,
                ((io.quarkus.vertx.http.runtime.HandlerType) handlerType5));
        objects[15] = new io.quarkus.vertx.http.runtime.BasicRoute();
        Object aValue24 = objects[15];
        ((BasicRoute) aValue24).setPath("/health/ready");
        objects[16] = (io.quarkus.vertx.http.runtime.BasicRoute) (aValue24);
        objects[17] = new io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler();
        objects[18] = (io.vertx.core.Handler) (objects[17]);
        Object aValue25 = startupContext.getValue("proxykey142");
        Object aValue26 = objects[16];
        Object aValue27 = objects[18];
        io.quarkus.vertx.http.runtime.HandlerType handlerType6 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING");
        ((VertxHttpRecorder) aValue2).addRoute((RuntimeValue) aValue25,
                (java.util.function.Function) aValue26,
                (io.vertx.core.Handler) aValue27,
                ((io.quarkus.vertx.http.runtime.HandlerType) handlerType6));
        objects[19] = new io.quarkus.vertx.http.runtime.BasicRoute();
        Object aValue28 = objects[19];
        ((BasicRoute) aValue28).setPath("/health/group");
        objects[20] = (io.quarkus.vertx.http.runtime.BasicRoute) (aValue28);
        objects[21] = new io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler();
        objects[22] = (io.vertx.core.Handler) (objects[21]);
        Object aValue29 = startupContext.getValue("proxykey142");
        Object aValue30 = objects[20];
        Object aValue31 = objects[22];
        io.quarkus.vertx.http.runtime.HandlerType handlerType7 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING");
        ((VertxHttpRecorder) aValue2).addRoute((RuntimeValue) aValue29,
                (java.util.function.Function) aValue30,
                (io.vertx.core.Handler) aValue31,
                ((io.quarkus.vertx.http.runtime.HandlerType) handlerType7));
        objects[23] = new io.quarkus.vertx.http.runtime.BasicRoute();
        Object aValue32 = objects[23];
        ((BasicRoute) aValue32).setPath("/health/well");
        objects[24] = (io.quarkus.vertx.http.runtime.BasicRoute) (aValue32);
        objects[25] = new io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler();
        objects[26] = (io.vertx.core.Handler) (objects[25]);
        Object aValue33 = startupContext.getValue("proxykey142");
        Object aValue34 = objects[24];
        Object aValue35 = objects[26];
        io.quarkus.vertx.http.runtime.HandlerType handlerType8 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING");
        ((VertxHttpRecorder) aValue2).addRoute((RuntimeValue) aValue33,
                (java.util.function.Function) aValue34,
                (io.vertx.core.Handler) aValue35,
                ((io.quarkus.vertx.http.runtime.HandlerType) handlerType8));
        objects[27] = new io.quarkus.vertx.http.runtime.BasicRoute();
        Object aValue36 = objects[27];
        ((BasicRoute) aValue36).setPath("/health/started");
        objects[28] = (io.quarkus.vertx.http.runtime.BasicRoute) (aValue36);
        objects[29] = new io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler();
        objects[30] = (io.vertx.core.Handler) (objects[29]);
        Object aValue37 = startupContext.getValue("proxykey142");
        Object aValue38 = objects[28];
        Object aValue39 = objects[30];
        io.quarkus.vertx.http.runtime.HandlerType handlerType9 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING");
        ((VertxHttpRecorder) aValue2).addRoute((RuntimeValue) aValue37,
                (java.util.function.Function) aValue38,
                (io.vertx.core.Handler) aValue39,
                ((io.quarkus.vertx.http.runtime.HandlerType) handlerType9));
        objects[31] = new io.quarkus.vertx.http.runtime.BasicRoute();
        Object aValue40 = objects[31];
        ((BasicRoute) aValue40).setPath("/");
        // In Vert.x a higher order value is tried later, so 10001 keeps this catch-all behind
        // routes with lower order values on the first router.
        Integer integer = 10001;
        ((BasicRoute) aValue40).setOrder((Integer) (integer));
        objects[32] = (io.quarkus.vertx.http.runtime.BasicRoute) (aValue40);
        Object aValue41 = startupContext.getValue("proxykey141");
        Object aValue42 = objects[32];
        Object aValue43 = startupContext.getValue("proxykey139");
        io.quarkus.vertx.http.runtime.HandlerType handlerType10 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
        ((VertxHttpRecorder) aValue2).addRoute((RuntimeValue) aValue41,
                (java.util.function.Function) aValue42,
                (io.vertx.core.Handler) aValue43,
                ((io.quarkus.vertx.http.runtime.HandlerType) handlerType10));
        objects[33] = new io.quarkus.vertx.http.runtime.BasicRoute();
        Object aValue44 = objects[33];
        ((BasicRoute) aValue44).setPath("/*");
        Integer integer2 = 10001;
        ((BasicRoute) aValue44).setOrder((Integer) (integer2));
        objects[34] = (io.quarkus.vertx.http.runtime.BasicRoute) (aValue44);
        Object aValue45 = startupContext.getValue("proxykey141");
        Object aValue46 = objects[34];
        Object aValue47 = startupContext.getValue("proxykey139");
        io.quarkus.vertx.http.runtime.HandlerType handlerType11 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
        ((VertxHttpRecorder) aValue2).addRoute((RuntimeValue) aValue45,
                (java.util.function.Function) aValue46,
                (io.vertx.core.Handler) aValue47,
                ((io.quarkus.vertx.http.runtime.HandlerType) handlerType11));
    }
}
