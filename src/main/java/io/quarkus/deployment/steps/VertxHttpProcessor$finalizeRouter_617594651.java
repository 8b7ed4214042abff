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
        Object aValue = objects[0];
        // The graceful shutdown handler is stored first because finalizeRouter below reads it back
        // under proxykey144.
        startupContext.putValue("proxykey144", ((VertxHttpRecorder) aValue).createGracefulShutdownHandler());
        // proxykey141 and proxykey142 are the two routers that the initializeRouter task stores,
        // so this task expects that one to have run first.
        Object aValue2 = startupContext.getValue("proxykey141");
        Object aValue3 = startupContext.getValue("proxykey142");
        ((VertxHttpRecorder) aValue).mountFrameworkRouter((RuntimeValue) aValue2,
                (RuntimeValue) aValue3,
                "/q/");
        // The capacity of 3 matches the three filters below. Each filter carries its own priority
        // (200, 100, 300), so list order does not follow priority order.
        objects[7] = new ArrayList(3);
        objects[1] = new Filters.SimpleFilter();
        Object aValue4 = objects[1];
        Object aValue5 = startupContext.getValue("proxykey32");
        ((Filters.SimpleFilter) aValue4).setHandler((Handler) aValue5);
        Integer integer = 200;
        ((Filters.SimpleFilter) aValue4).setPriority((Integer) (integer));
        objects[2] = aValue4;
        objects[3] = new Filters.SimpleFilter();
        Object aValue6 = objects[3];
        Object aValue7 = startupContext.getValue("proxykey33");
        ((Filters.SimpleFilter) aValue6).setHandler((Handler) aValue7);
        Integer integer2 = 100;
        ((Filters.SimpleFilter) aValue6).setPriority((Integer) (integer2));
        objects[4] = aValue6;
        objects[5] = new Filters.SimpleFilter();
        Object aValue8 = objects[5];
        Object aValue9 = startupContext.getValue("proxykey59");
        ((Filters.SimpleFilter) aValue8).setHandler((Handler) aValue9);
        Integer integer3 = 300;
        ((Filters.SimpleFilter) aValue8).setPriority((Integer) (integer3));
        objects[6] = aValue8;
        Object aValue10 = objects[7];
        Object aValue11 = objects[2];
        ((java.util.List) aValue10).add((Object) aValue11);
        Object aValue12 = objects[4];
        ((java.util.List) aValue10).add((Object) aValue12);
        Object aValue13 = objects[6];
        ((java.util.List) aValue10).add((Object) aValue13);
        objects[8] = aValue10;
        objects[9] = Config.LiveReloadConfig_2;
        objects[10] = Optional.empty();
        objects[11] = Config.HttpConfiguration_2;
        objects[12] = Config.ShutdownConfig;
        Object aValue14 = startupContext.getValue("proxykey130");
        Object aValue15 = startupContext.getValue("proxykey133");
        Object aValue16 = objects[8];
        Object aValue17 = startupContext.getValue("proxykey64");
        Object aValue18 = objects[9];
        Object aValue19 = objects[10];
        Object aValue20 = startupContext.getValue("proxykey141");
        // Launch mode, the false flag, the empty Optional and the null argument are all fixed
        // values here. None of them is read from configuration at startup.
        io.quarkus.runtime.LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        Boolean aBoolean = false;
        Object aValue21 = objects[11];
        Object aValue22 = startupContext.getValue("proxykey144");
        Object aValue23 = objects[12];
        Object aValue24 = startupContext.getValue("proxykey57");
        ((VertxHttpRecorder) aValue).finalizeRouter((io.quarkus.arc.runtime.BeanContainer) aValue14,
                (java.util.function.Consumer) aValue15,
                (java.util.List) aValue16,
                (java.util.function.Supplier) aValue17,
                (io.quarkus.runtime.LiveReloadConfig) aValue18,
                (Optional) aValue19,
                (RuntimeValue) aValue20,
                "/",
                ((io.quarkus.runtime.LaunchMode) launchMode),
                aBoolean,
                null,
                (HttpConfiguration) aValue21,
                (GracefulShutdownFilter) aValue22,
                (ShutdownConfig) aValue23,
                (java.util.concurrent.Executor) aValue24);
    }
}
