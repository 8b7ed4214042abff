/*
 * Startup task that builds the runtime config. It reads the RuntimeValue stored under proxykey40
 * by the in-memory PostgreSQL task, unwraps its ConfigSourceProvider, and passes a one-element
 * provider list to readConfig on the shared Config.INSTANCE.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.microprofile.config.spi.ConfigSourceProvider;

/**
 * Configures the runtime MP Config.
 */
public class RuntimeConfigSetup implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("RuntimeConfigSetupBuildStep.setupRuntimeConfig");
        Config config = Config.INSTANCE;
        List<ConfigSourceProvider> configSourceProviders = new ArrayList<>(1);
        RuntimeValue<ConfigSourceProvider> runtimeConfigSourceProvider = (RuntimeValue<ConfigSourceProvider>) context.getValue("proxykey40");
        configSourceProviders.add(runtimeConfigSourceProvider.getValue());
        // readConfig receives only the single provider added above.
        config.readConfig(configSourceProviders);
    }
}
