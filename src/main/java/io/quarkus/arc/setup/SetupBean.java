/*
 * Shared base for the beans this package registers. It holds each bean's identifier, class, scope,
 * types, qualifiers and default flag, and get decides by scope how an instance is handed out.
 * Subclasses supply create: get calls it directly for Dependent beans, returns a lazily built
 * client proxy for RequestScoped beans, and otherwise asks the active context, which is given this
 * bean for creation. The static helpers compute scopes, qualifiers and type closures for subclass
 * constructors, and resolve and arguments turn injection points into values from config, config
 * roots, built-in providers or the container.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.BeanManagerProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.EventProvider;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.runtime.annotations.ConfigRoot;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.enterprise.context.ContextNotActiveException;
import javax.enterprise.context.Dependent;
import javax.enterprise.context.NormalScope;
import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.event.Event;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Default;
import javax.enterprise.inject.Instance;
import javax.enterprise.inject.spi.BeanManager;
import javax.inject.Named;
import javax.inject.Provider;
import javax.inject.Qualifier;
import javax.inject.Scope;

import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.config.inject.ConfigProperty;

import io.smallrye.config.SmallRyeConfig;

/**
 * A bean registered by {@link SetupComponentsProvider}: its scope, types and qualifiers, how its
 * contextual instance is reached, and how its injection points are resolved.
 */
public abstract class SetupBean<T> implements InjectableBean<T> {
    /**
     * The key the bean is known by; SupplierBean also uses it to find its supplier.
     */
    private final String identifier;
    private final Class<?> beanClass;
    private final Class<? extends Annotation> scope;
    /**
     * The bean types; the interfaces among them are what a generic client proxy implements.
     */
    private final Set<Type> types;
    private final Set<Annotation> qualifiers;
    private final boolean defaultBean;
    /**
     * Built on the first get of a RequestScoped bean and reused afterwards; being volatile, a
     * reference written by one thread is visible to others.
     */
    private volatile T clientProxy;

    protected SetupBean(String identifier, Class<?> beanClass, Class<? extends Annotation> scope, Set<Type> types,
            Set<Annotation> qualifiers, boolean defaultBean) {
        this.identifier = identifier;
        this.beanClass = beanClass;
        this.scope = scope;
        this.types = types;
        this.qualifiers = qualifiers;
        this.defaultBean = defaultBean;
    }

    @Override
    public T get(CreationalContext<T> creationalContext) {
        // Dependent beans have no context, so each get builds a new instance with the caller's
        // creational context.
        if (scope == Dependent.class) {
            return create(creationalContext);
        }
        // A request-scoped bean gets a proxy, so the injected object can outlive one request and
        // still reach the current request's instance on each call.
        if (scope == RequestScoped.class) {
            if (clientProxy == null) {
                clientProxy = createClientProxy();
            }
            return clientProxy;
        }
        // Other scopes, such as Singleton or ApplicationScoped, get the context's instance
        // directly, with no proxy.
        return delegate();
    }

    /** The contextual instance of the active context of this bean's scope. */
    T delegate() {
        // The context is looked up on every call, so the result follows whichever context is
        // active at that moment.
        InjectableContext context = Arc.container().getActiveContext(scope);
        if (context == null) {
            throw new ContextNotActiveException(scope.getName() + " is not active for " + beanClass.getName());
        }
        // A new CreationalContextImpl tied to this bean is passed on each call.
        return context.get(this, new CreationalContextImpl<>(this));
    }

    @SuppressWarnings("unchecked")
    private T createClientProxy() {
        // CurrentVertxRequest is a class, which a JDK proxy cannot implement, so it gets the
        // hand-written subclass.
        if (beanClass == CurrentVertxRequest.class) {
            return (T) new CurrentVertxRequestClientProxy((SetupBean<CurrentVertxRequest>) this);
        }
        // Only interfaces can back a java.lang.reflect.Proxy, so class types in the closure,
        // Object among them, are dropped and the proxy is castable only to the bean's interfaces.
        Class<?>[] interfaces = types.stream().filter(t -> t instanceof Class && ((Class<?>) t).isInterface())
                .toArray(Class<?>[]::new);
        return (T) Proxy.newProxyInstance(beanClass.getClassLoader(), interfaces, (proxy, method, args) -> {
            try {
                // The target is resolved again on every call.
                return method.invoke(delegate(), args);
            } catch (InvocationTargetException e) {
                // Unwrapped so that callers see the bean's own exception rather than the
                // reflective wrapper.
                throw e.getCause();
            }
        });
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public Class<?> getBeanClass() {
        return beanClass;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return scope;
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Set<Annotation> getQualifiers() {
        return qualifiers;
    }

    @Override
    public boolean isDefaultBean() {
        return defaultBean;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + identifier + "]";
    }

    /** The scope declared on an element, {@code @Dependent} when none is. */
    static Class<? extends Annotation> scopeOf(AnnotatedElement element) {
        // The first annotation whose type is itself marked Scope or NormalScope wins; a class with
        // @Singleton yields Singleton.class, and one with no scope annotation yields Dependent.
        for (Annotation annotation : element.getAnnotations()) {
            Class<? extends Annotation> type = annotation.annotationType();
            if (type.isAnnotationPresent(NormalScope.class) || type.isAnnotationPresent(Scope.class)) {
                return type;
            }
        }
        return Dependent.class;
    }

    /** The qualifiers among the annotations, with {@code @Any}, and {@code @Default} when no other is given. */
    static Set<Annotation> qualifiersOf(Annotation... annotations) {
        Set<Annotation> qualifiers = Arrays.stream(annotations)
                .filter(a -> a.annotationType().isAnnotationPresent(Qualifier.class))
                .collect(Collectors.toCollection(HashSet::new));
        // allMatch is true on an empty set, so no qualifiers, or only Named ones, add Default;
        // {Named("x")} becomes {Named("x"), Default, Any}, while a custom qualifier Q gives {Q,
        // Any}.
        if (qualifiers.stream().allMatch(a -> a instanceof Named)) {
            qualifiers.add(Default.Literal.INSTANCE);
        }
        qualifiers.add(Any.Literal.INSTANCE);
        return qualifiers;
    }

    /** A type with all its superclasses and interfaces, as CDI gives a bean's types. */
    static Set<Type> typeClosure(Type type) {
        // Insertion order keeps the given type first.
        Set<Type> types = new LinkedHashSet<>();
        addTypes(type, types);
        // Added explicitly because an interface has no superclass, so a closure started from an
        // interface would otherwise lack Object.
        types.add(Object.class);
        return types;
    }

    private static void addTypes(Type type, Set<Type> types) {
        // Stops at null, as returned for the superclass of Object or of an interface, and at types
        // already seen, so an interface reached twice is walked once.
        if (type == null || !types.add(type)) {
            return;
        }
        // Supertypes are found through the raw class and recorded in their declared generic form,
        // without substitution; List<String> records List<String>, then Collection<E>.
        Class<?> raw = raw(type);
        addTypes(raw.getGenericSuperclass(), types);
        for (Type implemented : raw.getGenericInterfaces()) {
            addTypes(implemented, types);
        }
    }

    static Class<?> raw(Type type) {
        // Any Type that is neither a Class nor a ParameterizedType, such as a type variable or
        // wildcard, fails this cast with ClassCastException.
        return (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
    }

    /** Resolves one injection point of this bean. */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    Object resolve(Type type, Annotation[] annotations, CreationalContext<?> creationalContext) throws Exception {
        Class<?> raw = raw(type);
        // ConfigProperty takes precedence over every other rule.
        Optional<ConfigProperty> property = Arrays.stream(annotations).filter(a -> a instanceof ConfigProperty)
                .map(a -> (ConfigProperty) a).findFirst();
        if (property.isPresent()) {
            return configProperty(property.get(), type);
        }
        // Config root types are served from the static field of Config with exactly that type; if
        // none matches, resolution falls through to the later rules.
        if (raw.isAnnotationPresent(ConfigRoot.class)) {
            for (Field root : Config.class.getDeclaredFields()) {
                if (root.getType() == raw) {
                    return root.get(null);
                }
            }
        }
        Set<Annotation> qualifiers = Arrays.stream(annotations)
                .filter(a -> a.annotationType().isAnnotationPresent(Qualifier.class)).collect(Collectors.toSet());
        // Only Event uses this; a raw Event becomes an event of Object.
        Type argument = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
        CreationalContext context = creationalContext;
        if (raw == Instance.class || raw == Provider.class) {
            // Instance and Provider points each get their own provider, which carries this bean
            // and all of the point's annotations.
            return new InstanceProvider(type, qualifiers, this, new HashSet<>(Arrays.asList(annotations)), null, -1)
                    .get(context);
        }
        if (raw == Event.class) {
            return new EventProvider(argument, qualifiers).get(context);
        }
        if (raw == BeanManager.class) {
            return new BeanManagerProvider().get(context);
        }
        // Everything else is looked up in the container by the full generic type and the point's
        // qualifiers; with no qualifiers an empty array is passed.
        return Arc.container().instance(type, qualifiers.toArray(new Annotation[0])).get();
    }

    /**
     * Parameters are resolved in order, with annotations[i] holding the i-th parameter's
     * annotations; zero parameters yield an empty array.
     */
    Object[] arguments(Type[] types, Annotation[][] annotations, CreationalContext<?> creationalContext) throws Exception {
        Object[] arguments = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            arguments[i] = resolve(types[i], annotations[i], creationalContext);
        }
        return arguments;
    }

    private static Object configProperty(ConfigProperty property, Type type) {
        // The cast assumes the running config is a SmallRyeConfig, whose convert is needed below.
        SmallRyeConfig config = (SmallRyeConfig) ConfigProvider.getConfig();
        boolean optional = raw(type) == Optional.class;
        // For Optional<X> the value type is the raw class of X.
        Class<?> valueType = optional ? raw(((ParameterizedType) type).getActualTypeArguments()[0]) : raw(type);
        if (valueType.isPrimitive()) {
            // getOptionalValue is given a wrapper class, so boolean and int points are read as
            // Boolean and Integer.
            valueType = valueType == boolean.class ? Boolean.class : valueType == int.class ? Integer.class : Long.class;
        }
        Optional<?> value = config.getOptionalValue(property.name(), valueType);
        // The annotation's default is used only when no value is configured and a default was
        // actually given, converted with the same converter as configured values.
        if (!value.isPresent() && !property.defaultValue().equals(ConfigProperty.UNCONFIGURED_VALUE)) {
            value = Optional.of(config.convert(property.defaultValue(), valueType));
        }
        // Optional points receive the Optional, possibly empty; a plain point with no value throws
        // NoSuchElementException carrying the property name.
        return optional ? value : value.orElseThrow(() -> new java.util.NoSuchElementException(property.name()));
    }
}
