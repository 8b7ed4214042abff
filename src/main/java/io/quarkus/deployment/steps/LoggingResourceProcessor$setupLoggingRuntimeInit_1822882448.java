/*
 * Startup task that initialises logging at runtime with one LoggingSetupRecorder.initializeLogging
 * call in launch mode NORMAL. The call receives the log, log build-time and console config
 * objects, three new empty lists for extra handlers, named handlers and formatters, and the banner
 * stored under proxykey62.
 */
package io.quarkus.deployment.steps;

public class LoggingResourceProcessor$setupLoggingRuntimeInit_1822882448 implements io.quarkus.runtime.StartupTask {
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        Object[] slots = new Object[10];
        deploy_0(context, slots);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        slots[1] = io.quarkus.runtime.generated.Config.LogConfig;
        slots[2] = io.quarkus.runtime.generated.Config.LogBuildTimeConfig;
        slots[3] = io.quarkus.runtime.generated.Config.ConsoleRuntimeConfig;
        // Each list is new and empty and is copied into a second slot before use; this task adds
        // no handler or formatter to them.
        slots[4] = new java.util.ArrayList();
        slots[5] = slots[4];
        slots[6] = new java.util.ArrayList();
        slots[7] = slots[6];
        slots[8] = new java.util.ArrayList();
        slots[9] = slots[8];
        slots[0] = new io.quarkus.runtime.logging.LoggingSetupRecorder();
        Object logConfig = slots[1];
        Object logBuildTimeConfig = slots[2];
        Object consoleConfig = slots[3];
        Object additionalHandlers = slots[5];
        Object additionalNamedHandlers = slots[7];
        Object possibleFormatters = slots[9];
        Object recorder = slots[0];
        // proxykey62 is stored by the banner task, which therefore must run first; the value is
        // cast to RuntimeValue in the call below.
        Object banner = context.getValue("proxykey62");
        // valueOf resolves the enum constant by its name; a name matching no LaunchMode constant
        // would throw IllegalArgumentException.
        io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        ((io.quarkus.runtime.logging.LoggingSetupRecorder)recorder).initializeLogging((io.quarkus.runtime.logging.LogConfig)logConfig, (io.quarkus.runtime.logging.LogBuildTimeConfig)logBuildTimeConfig, (io.quarkus.runtime.console.ConsoleRuntimeConfig)consoleConfig, (java.util.List)additionalHandlers, (java.util.List)additionalNamedHandlers, (java.util.List)possibleFormatters, (io.quarkus.runtime.RuntimeValue)banner, launchMode);
    }

}
