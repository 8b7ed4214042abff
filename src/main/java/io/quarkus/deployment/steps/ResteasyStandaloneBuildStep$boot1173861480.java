/*
 * Startup task that boots standalone RESTEasy on Vert.x. It builds a ResteasyVertxConfig with a
 * response buffer size of 8191. It then asks ResteasyStandaloneRecorder for a request handler
 * built from the values under proxykey64, proxykey130 and proxykey57 plus the HTTP configuration,
 * stores that handler under proxykey139, and finally calls start with the shutdown context.
 * proxykey130 is stored by the ArC generateResources task, which must run first.
 */
package io.quarkus.deployment.steps;

public class ResteasyStandaloneBuildStep$boot1173861480 implements io.quarkus.runtime.StartupTask {
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ResteasyStandaloneBuildStep.boot");
        Object[] slots = new Object[4];
        deploy_0(context, slots);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        slots[1] = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
        slots[2] = new io.quarkus.resteasy.runtime.ResteasyVertxConfig();
        ((io.quarkus.resteasy.runtime.ResteasyVertxConfig)slots[2]).responseBufferSize = 8191;
        slots[3] = slots[2];
        slots[0] = new io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder();
        Object vertx = context.getValue("proxykey64");
        Object beanContainer = context.getValue("proxykey130");
        Object executor = context.getValue("proxykey57");
        Object httpConfiguration = slots[1];
        Object vertxConfig = slots[3];
        Object recorder = slots[0];
        Object requestHandler = ((io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder)recorder).vertxRequestHandler((java.util.function.Supplier)vertx, (io.quarkus.arc.runtime.BeanContainer)beanContainer, (java.util.concurrent.Executor)executor, (io.quarkus.vertx.http.runtime.HttpConfiguration)httpConfiguration, (io.quarkus.resteasy.runtime.ResteasyVertxConfig)vertxConfig);
        context.putValue("proxykey139", requestHandler);
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        ((io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder)recorder).start((io.quarkus.runtime.ShutdownContext)shutdownContext, false);
    }

}
