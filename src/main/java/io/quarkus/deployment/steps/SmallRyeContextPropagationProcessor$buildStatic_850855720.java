/*
 * Builds two lists and hands both to the recorder's static-init configuration. The first list
 * holds three context providers in the order RESTEasy, JTA, Arc, and the second holds one Mutiny
 * context manager extension. Nothing is put into the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.context.ArcContextProvider;
import io.quarkus.resteasy.common.runtime.ResteasyContextProvider;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;
import io.smallrye.context.jta.context.propagation.JtaContextProvider;
import io.smallrye.mutiny.context.MutinyContextManagerExtension;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SmallRyeContextPropagationProcessor$buildStatic_850855720 implements StartupTask {


    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
        // There are 13 slots because indexes 0 to 12 are written below.
        deploy_0(startupContext, new Object[13]);
    }

    public void deploy_0(StartupContext startupContext, Object[] values) {
        // The capacity of 3 matches the three add calls that follow, so the list does not need to
        // grow.
        values[7] = new ArrayList(3);
        values[1] = new ResteasyContextProvider();
        // Slot 2 points to the same provider object as slot 1; the odd slots hold the created
        // objects and the even slots are aliases that get added to the list.
        values[2] = values[1];
        values[3] = new JtaContextProvider();
        values[4] = values[3];
        values[5] = new ArcContextProvider();
        values[6] = values[5];
        ((Collection) values[7]).add(values[2]);
        ((Collection) values[7]).add(values[4]);
        ((Collection) values[7]).add(values[6]);
        // Slot 8 is the same list object as slot 7, and it is the one passed to
        // configureStaticInit as the providers list.
        values[8] = values[7];
        values[11] = new ArrayList(1);
        values[9] = new MutinyContextManagerExtension();
        values[10] = values[9];
        ((Collection) values[11]).add(values[10]);
        // Slot 12 aliases the one-element extension list and becomes the second argument of
        // configureStaticInit.
        values[12] = values[11];
        // The recorder is created only after both lists are complete, since configureStaticInit
        // receives the finished lists.
        values[0] = new SmallRyeContextPropagationRecorder();
        ((SmallRyeContextPropagationRecorder) values[0]).configureStaticInit((List) values[8], (List) values[12]);
    }
}
