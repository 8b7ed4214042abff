/*
 * Start-time task that builds the Swagger UI handler through SwaggerUiRecorder.handler and keeps
 * it in the shared context. It reads Config.SwaggerUiRuntimeConfig when it runs, and
 * ApplicationImpl places it before bodyHandler and initializeRouter, so the handler is stored
 * before anything reads it.
 */
package io.quarkus.deployment.steps;

public class SwaggerUiProcessor$registerSwaggerUiHandler_600112816 implements io.quarkus.runtime.StartupTask {
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SwaggerUiProcessor.registerSwaggerUiHandler");
        Object[] slots = new Object[2];
        deploy_0(context, slots);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        slots[1] = io.quarkus.runtime.generated.Config.SwaggerUiRuntimeConfig;
        slots[0] = new io.quarkus.swaggerui.runtime.SwaggerUiRecorder();
        // The UI files are served from the class path folder META-INF/swagger-ui-files at /swagger-ui;
        // initializeRouter reads the handler under "proxykey53".
        context.putValue("proxykey53", ((io.quarkus.swaggerui.runtime.SwaggerUiRecorder)slots[0]).handler("META-INF/swagger-ui-files", "/swagger-ui", (io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig)slots[1]));
    }
}
