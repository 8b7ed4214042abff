/*
 * Startup task that prepares the JTA transaction manager. In order, it registers shutdown
 * handling, installs default properties, disables the transaction status manager, and then applies
 * the node name, the default timeout and the rest of the config.
 */
package io.quarkus.deployment.steps;

public class NarayanaJtaProcessor$build_75739834 implements io.quarkus.runtime.StartupTask {
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("NarayanaJtaProcessor.build");
        Object[] slots = new Object[3];
        deploy_0(context, slots);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        slots[1] = io.quarkus.runtime.generated.Config.TransactionManagerConfiguration;
        // The transaction manager's own defaults, less what the system properties already set.
        java.util.Properties defaults = com.arjuna.common.util.propertyservice.PropertiesFactory.getDefaultProperties();
        // Only keys not already present in the system properties are passed on; a key set with -D
        // on the command line is dropped from these defaults.
        defaults.keySet().removeAll(System.getProperties().keySet());
        slots[2] = defaults;
        slots[0] = new io.quarkus.narayana.jta.runtime.NarayanaJtaRecorder();
        io.quarkus.narayana.jta.runtime.NarayanaJtaRecorder recorder = (io.quarkus.narayana.jta.runtime.NarayanaJtaRecorder) slots[0];
        // One config object feeds the last three calls.
        io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration transactions = (io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration) slots[1];
        // Registered before any configuration step, so it is in place even if a later call throws.
        recorder.handleShutdown((io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"));
        recorder.setDefaultProperties((java.util.Properties) slots[2]);
        recorder.disableTransactionStatusManager();
        recorder.setNodeName(transactions);
        recorder.setDefaultTimeout(transactions);
        recorder.setConfig(transactions);
    }
}
