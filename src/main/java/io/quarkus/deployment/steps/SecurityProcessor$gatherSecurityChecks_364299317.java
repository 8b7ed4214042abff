/*
 * Registers security checks for four interceptor classes, and the methods on them, at startup. One
 * recorder makes the checks, and each result is stored in the startup context under its own
 * proxykey. The recorder then builds a method-to-check table by reading those checks back by key.
 * Every check and the builder are put before the first addMethod reads them, and all addMethod
 * calls come before the final create on the builder.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.security.runtime.SecurityCheckRecorder;
import io.quarkus.security.runtime.interceptor.check.SecurityCheck;

public class SecurityProcessor$gatherSecurityChecks_364299317 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SecurityProcessor.gatherSecurityChecks");
        // The array has 11 slots because deploy_0 writes indexes 0 to 10, so a smaller array would
        // throw ArrayIndexOutOfBoundsException.
        deploy_0(startupContext, new Object[11]);
    }

    public void deploy_0(StartupContext startupContext, Object[] values) {
        values[1] = new String[]{""};
        // Every call below goes through this single recorder, so the checks, the builder and
        // create all come from the same instance.
        values[0] = new SecurityCheckRecorder();
        // Each kind of check is requested twice under separate keys, so each interceptor method
        // gets its own stored result: proxykey85 goes to the RolesAllowedInterceptor constructor
        // and proxykey86 to its intercept method.
        startupContext.putValue("proxykey85", ((SecurityCheckRecorder) values[0]).rolesAllowed((String[]) values[1]));
        values[2] = new String[]{""};
        startupContext.putValue("proxykey86", ((SecurityCheckRecorder) values[0]).rolesAllowed((String[]) values[2]));
        startupContext.putValue("proxykey87", ((SecurityCheckRecorder) values[0]).permitAll());
        startupContext.putValue("proxykey88", ((SecurityCheckRecorder) values[0]).permitAll());
        startupContext.putValue("proxykey89", ((SecurityCheckRecorder) values[0]).authenticated());
        startupContext.putValue("proxykey90", ((SecurityCheckRecorder) values[0]).authenticated());
        startupContext.putValue("proxykey91", ((SecurityCheckRecorder) values[0]).denyAll());
        startupContext.putValue("proxykey92", ((SecurityCheckRecorder) values[0]).denyAll());
        // The builder is kept under proxykey94 and fetched by that key in each addMethod call, so
        // it has to be stored here before the first lookup.
        startupContext.putValue("proxykey94", ((SecurityCheckRecorder) values[0]).newBuilder());
        // An empty parameter-type array describes a no-argument method, which matches the
        // constructor entries named "<init>".
        values[3] = new String[0];
        ((SecurityCheckRecorder) values[0]).addMethod((RuntimeValue) startupContext.getValue("proxykey94"), "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "<init>", (String[]) values[3], (SecurityCheck) startupContext.getValue("proxykey85"));
        values[4] = new String[0];
        ((SecurityCheckRecorder) values[0]).addMethod((RuntimeValue) startupContext.getValue("proxykey94"), "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "<init>", (String[]) values[4], (SecurityCheck) startupContext.getValue("proxykey87"));
        // The intercept entries instead pass one parameter type, InvocationContext, so a method is
        // identified by its class, its name and its parameter types together.
        values[5] = new String[]{"javax.interceptor.InvocationContext"};
        ((SecurityCheckRecorder) values[0]).addMethod((RuntimeValue) startupContext.getValue("proxykey94"), "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "intercept", (String[]) values[5], (SecurityCheck) startupContext.getValue("proxykey86"));
        values[6] = new String[]{"javax.interceptor.InvocationContext"};
        ((SecurityCheckRecorder) values[0]).addMethod((RuntimeValue) startupContext.getValue("proxykey94"), "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "intercept", (String[]) values[6], (SecurityCheck) startupContext.getValue("proxykey88"));
        values[7] = new String[]{"javax.interceptor.InvocationContext"};
        ((SecurityCheckRecorder) values[0]).addMethod((RuntimeValue) startupContext.getValue("proxykey94"), "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "intercept", (String[]) values[7], (SecurityCheck) startupContext.getValue("proxykey90"));
        values[8] = new String[]{"javax.interceptor.InvocationContext"};
        ((SecurityCheckRecorder) values[0]).addMethod((RuntimeValue) startupContext.getValue("proxykey94"), "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "intercept", (String[]) values[8], (SecurityCheck) startupContext.getValue("proxykey92"));
        values[9] = new String[0];
        ((SecurityCheckRecorder) values[0]).addMethod((RuntimeValue) startupContext.getValue("proxykey94"), "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "<init>", (String[]) values[9], (SecurityCheck) startupContext.getValue("proxykey89"));
        // This is the last entry, and the create call that follows completes the builder, so any
        // new method must be added above it.
        values[10] = new String[0];
        ((SecurityCheckRecorder) values[0]).addMethod((RuntimeValue) startupContext.getValue("proxykey94"), "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "<init>", (String[]) values[10], (SecurityCheck) startupContext.getValue("proxykey91"));
        ((SecurityCheckRecorder) values[0]).create((RuntimeValue) startupContext.getValue("proxykey94"));
    }
}
