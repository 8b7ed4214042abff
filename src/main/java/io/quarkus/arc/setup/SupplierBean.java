/*
 * Registers a synthetic bean whose instance comes from the supplier stored under the bean's
 * identifier in ArcRecorder's supplier map. Every create calls that supplier again, so the scope
 * decides how often it is asked.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.runtime.ArcRecorder;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.enterprise.context.spi.CreationalContext;

/**
 * A synthetic bean: its instance is what the supplier that the startup tasks recorded under its key
 * in {@link ArcRecorder#supplierMap} gives.
 */
public class SupplierBean<T> extends SetupBean<T> {

    public SupplierBean(String key, Class<? extends Annotation> scope, boolean defaultBean, Type[] types,
            Annotation... qualifiers) {
        // The first type becomes the bean class and must be a Class; the qualifiers pass through
        // qualifiersOf, so none at all gives Default and Any.
        super(key, (Class<?>) types[0], scope, typesOf(types), qualifiersOf(qualifiers), defaultBean);
    }

    private static Set<Type> typesOf(Type[] types) {
        // Keeps the given order and appends Object; unlike typeClosure, no supertypes are added.
        Set<Type> set = new LinkedHashSet<>(Arrays.asList(types));
        set.add(Object.class);
        return set;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T create(CreationalContext<T> creationalContext) {
        return (T) ArcRecorder.supplierMap.get(getIdentifier()).get();
    }
}
