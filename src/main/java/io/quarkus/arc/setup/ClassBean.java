/*
 * Builds instances of a plain class by reflection for the container and runs their lifecycle
 * callbacks. create picks a constructor and fills its parameters through the arguments and resolve
 * methods of SetupBean. It then walks the class hierarchy from the topmost superclass below Object
 * down to the bean class, injecting fields and calling initializer methods level by level, and
 * only then runs post-construct callbacks in the same top-down order. destroy runs pre-destroy
 * callbacks and always releases the creational context. Any failure is wrapped in an
 * IllegalStateException that names the class.
 */
package io.quarkus.arc.setup;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Inject;

/**
 * A class bean: built through its {@code @Inject} constructor (else its only one, else the no-arg
 * one), then its {@code @Inject} fields and methods, then its {@code @PostConstruct} methods.
 */
public class ClassBean<T> extends SetupBean<T> {
    /**
     * The bean class itself: create casts the new object to it, and destroy looks for pre-destroy
     * methods on it.
     */
    private final Class<T> type;

    public ClassBean(Class<T> type) {
        // The scope comes from a scope or normal-scope annotation on the class and falls back to
        // Dependent when there is none.
        this(type, scopeOf(type));
    }

    public ClassBean(Class<T> type, Class<? extends java.lang.annotation.Annotation> scope) {
        // The identifier is the class name, the bean types are the full type closure of the class,
        // and the qualifiers come from the class annotations; a class bean is never marked as a
        // default bean.
        super(type.getName(), type, scope, typeClosure(type), qualifiersOf(type.getAnnotations()), false);
        this.type = type;
    }

    @Override
    public T create(CreationalContext<T> creationalContext) {
        try {
            Constructor<?> constructor = constructor();
            // Needed because constructor() may return a private or package-private constructor.
            constructor.setAccessible(true);
            T instance = type.cast(constructor.newInstance(arguments(constructor.getGenericParameterTypes(),
                    constructor.getParameterAnnotations(), creationalContext)));
            // push puts each class at the head, so iteration yields the topmost superclass first;
            // for C extends B extends A it gives A, B, C. Object itself is never scanned.
            Deque<Class<?>> hierarchy = new ArrayDeque<>();
            for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
                hierarchy.push(c);
            }
            // Each level's fields and then its methods are done before the subclass is visited, so
            // a subclass initializer sees superclass fields already injected.
            for (Class<?> c : hierarchy) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.isAnnotationPresent(Inject.class)) {
                        field.setAccessible(true);
                        // The generic type is passed so that points such as Instance<X> or
                        // Optional config values keep their type argument.
                        field.set(instance, resolve(field.getGenericType(), field.getAnnotations(), creationalContext));
                    }
                }
                for (Method method : c.getDeclaredMethods()) {
                    if (method.isAnnotationPresent(Inject.class)) {
                        method.setAccessible(true);
                        method.invoke(instance, arguments(method.getGenericParameterTypes(),
                                method.getParameterAnnotations(), creationalContext));
                    }
                }
            }
            // Runs only after every level has been injected.
            for (Class<?> c : hierarchy) {
                invokeAnnotated(c, instance, PostConstruct.class);
            }
            return instance;
        } catch (Exception e) {
            // Catching Exception also wraps runtime failures; a constructor or callback that
            // throws arrives as InvocationTargetException inside the cause.
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
    }

    @Override
    public void destroy(T instance, CreationalContext<T> creationalContext) {
        try {
            // Only methods declared on the bean class itself are searched here, whereas create
            // visits every level.
            invokeAnnotated(type, instance, PreDestroy.class);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot destroy " + type.getName(), e);
        } finally {
            // Being in finally, the release happens even when a callback throws.
            creationalContext.release();
        }
    }

    /**
     * Each matching method is invoked with no arguments, in whatever order getDeclaredMethods
     * returns them, which is unspecified.
     */
    private static void invokeAnnotated(Class<?> c, Object instance, Class<? extends java.lang.annotation.Annotation> annotation)
            throws ReflectiveOperationException {
        for (Method method : c.getDeclaredMethods()) {
            if (method.isAnnotationPresent(annotation)) {
                method.setAccessible(true);
                method.invoke(instance);
            }
        }
    }

    private Constructor<?> constructor() throws NoSuchMethodException {
        Constructor<?>[] constructors = type.getDeclaredConstructors();
        // The first Inject constructor is used, else the only declared constructor, else the
        // no-arg one; a class with a single private (Vertx) constructor therefore uses that
        // constructor.
        return Arrays.stream(constructors).filter(c -> c.isAnnotationPresent(Inject.class)).findFirst()
                .orElse(constructors.length == 1 ? constructors[0] : type.getDeclaredConstructor());
    }
}
