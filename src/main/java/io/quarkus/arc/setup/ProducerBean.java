/*
 * Wraps one producer method as a bean. Scope, types and qualifiers come from the method's
 * annotations and generic return type. create calls the method reflectively, with its parameters
 * resolved through SetupBean; for an instance method, the declaring class's own bean is looked up
 * in the container first.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.Arc;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import javax.enterprise.context.spi.CreationalContext;

/**
 * A producer-method bean: the method is called on the declaring bean's instance.
 */
public class ProducerBean<T> extends SetupBean<T> {
    private final Method method;

    public ProducerBean(Method method) {
        // The bean class is the declaring class, not the produced type, and the default-bean flag
        // follows the DefaultBean annotation on the method.
        super(method.getDeclaringClass().getName() + "#" + method.getName(), method.getDeclaringClass(),
                scopeOf(method), typeClosure(method.getGenericReturnType()), qualifiersOf(method.getAnnotations()),
                method.isAnnotationPresent(io.quarkus.arc.DefaultBean.class));
        this.method = method;
        // Done once here so that every create call can invoke a non-public producer.
        method.setAccessible(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T create(CreationalContext<T> creationalContext) {
        try {
            // A static producer is invoked with a null target, so no instance of the declaring
            // class is created.
            Object declaring = Modifier.isStatic(method.getModifiers()) ? null
                    : Arc.container().instance(method.getDeclaringClass()).get();
            return (T) method.invoke(declaring, arguments(method.getGenericParameterTypes(),
                    method.getParameterAnnotations(), creationalContext));
        } catch (Exception e) {
            throw new IllegalStateException("Cannot produce " + getIdentifier(), e);
        }
    }
}
