/*
 * Creates the OpenAPI handler at startup. It reads the OpenAPI runtime config and the HTTP config
 * from the Config holder, passes both to a new recorder, and stores the handler under proxykey46.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.openapi.runtime.OpenApiRecorder;
import io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

public class SmallRyeOpenApiProcessor$handler_1080445474 implements StartupTask {


    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeOpenApiProcessor.handler");
        deploy_0(startupContext, new Object[3]);
    }

    public void deploy_0(StartupContext startupContext, Object[] values) {
        // Slot 1 must hold OpenApiRuntimeConfig and slot 2 HttpConfiguration, because the handler
        // call casts them in that order and swapping them would throw ClassCastException.
        values[1] = Config.OpenApiRuntimeConfig;
        values[2] = Config.HttpConfiguration_2;
        values[0] = new OpenApiRecorder();
        startupContext.putValue("proxykey46", ((OpenApiRecorder) values[0]).handler((OpenApiRuntimeConfig) values[1], (HttpConfiguration) values[2]));
    }
}
