// Stand-in for the Mixin runtime: checks each mixin of a config against the stand-in game through the refmap,
// defines each class mixin (ASM) as a subclass of its target and runs its handlers at the stand-in's injection points.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.Supplier;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public final class Mixins {
    private static final Logger LOG = LoggerFactory.getLogger("Mixins");
    private static final ClassLoader PARENT = Mixins.class.getClassLoader();
    private static final Loader LOADER = new Loader(PARENT);
    private static final Map<Class<?>, Class<?>> COPIES = new HashMap<>();
    private static final Map<String, List<Handler>> HANDLERS = new HashMap<>();

    private record Handler(Method method, String at, String invoke) {}

    private static final class Loader extends ClassLoader {
        Loader(ClassLoader parent) { super(parent); }
        Class<?> define(String name, byte[] b) { return defineClass(name, b, 0, b.length); }
    }

    public static void load(String configResource) {
        JsonObject config = json(configResource);
        String pkg = config.get("package").getAsString();
        JsonObject injectors = config.getAsJsonObject("injectors");
        int defaultRequire = injectors != null && injectors.has("defaultRequire") ? injectors.get("defaultRequire").getAsInt() : 0;
        JsonObject mappings = config.has("refmap") ? json(config.get("refmap").getAsString()).getAsJsonObject("mappings") : new JsonObject();
        // Only the client list of a config is read; Mixin on a client also applies the classes
        // listed under mixins.
        for (JsonElement e : config.getAsJsonArray("client")) {
            String name = pkg + "." + e.getAsString(), internal = name.replace('.', '/');
            ClassNode cn = new ClassNode();
            new ClassReader(bytes(internal + ".class")).accept(cn, 0);
            AnnotationNode mixin = find(cn.visibleAnnotations, "Lorg/spongepowered/asm/mixin/Mixin;");
            // Only the first class in @Mixin's value is taken as the target, whereas Mixin applies
            // the mixin to every class listed there.
            Class<?> target = mixin == null ? null : cls(((Type) ((List<?>) value(mixin, "value")).get(0)).getInternalName());
            if (target == null) throw new IllegalStateException(name + ": no @Mixin target found");
            JsonObject refs = mappings.has(internal) ? mappings.getAsJsonObject(internal) : new JsonObject();
            if ((cn.access & Opcodes.ACC_INTERFACE) != 0) {
                for (MethodNode m : cn.methods) {
                    AnnotationNode acc = find(m.visibleAnnotations, "Lorg/spongepowered/asm/mixin/gen/Accessor;");
                    if (acc == null) continue;
                    String s = (String) value(acc, "value"), key = map(refs, s);
                    if (key == null || !hasField(target, key))
                        throw new IllegalStateException(name + "." + m.name + ": @Accessor(\"" + s + "\") "
                                + (key == null ? "has no refmap entry" : "names no field of " + target.getName() + ": " + key));
                }
                // Accessor interfaces are only checked here, so the target is not made to
                // implement them and casting an instance to one fails. Mixin, by contrast, adds
                // the interface and its getters and setters to the target.
                LOG.info("Checked accessor {} for {}", name, target.getName());
                continue;
            }
            Class<?> copy = copy(cn, name, target);
            Map<String, Method> methods = new HashMap<>();
            for (Method m : copy.getDeclaredMethods()) methods.put(m.getName() + Type.getMethodDescriptor(m), m);
            int applied = 0;
            for (MethodNode mn : cn.methods) {
                Method m = methods.get(mn.name + mn.desc);
                Inject inj = m == null ? null : m.getAnnotation(Inject.class);
                Redirect red = m == null ? null : m.getAnnotation(Redirect.class);
                if (inj == null && red == null) continue;
                // Only the first @At of an @Inject is used, whereas Mixin injects at each point
                // listed.
                At at = inj != null ? inj.at()[0] : red.at();
                int require = inj != null ? inj.require() : red.require();
                String ann = inj != null ? "@Inject" : "@Redirect", invoke = red == null ? null : map(refs, at.target()), error = null;
                List<String> keys = new ArrayList<>();
                for (String s : inj != null ? inj.method() : red.method()) {
                    String key = map(refs, s);
                    if (error == null && (key == null || !declares(target, key, false)))
                        error = ann + "(method = \"" + s + "\"): " + (key == null ? "no refmap entry" : target.getName() + " declares no " + key);
                    keys.add(key);
                }
                if (error == null && red != null && (invoke == null || !declares(cls(invoke.substring(1, invoke.indexOf(';'))), invoke, true)))
                    error = ann + "(target = \"" + at.target() + "\"): " + (invoke == null ? "no refmap entry" : "no such method " + invoke);
                if (error != null) {
                    if ((require < 0 ? defaultRequire : require) == 0) {
                        LOG.info("Skipping {}.{} (require 0): {}", name, mn.name, error);
                        continue;
                    }
                    throw new IllegalStateException(name + "." + mn.name + ": " + error);
                }
                m.setAccessible(true);
                for (String key : keys) HANDLERS.computeIfAbsent(key, k -> new ArrayList<>()).add(new Handler(m, at.value(), invoke));
                applied++;
            }
            COPIES.put(target, copy);
            LOG.info("Applied mixin {} to {} ({} handlers)", name, target.getName(), applied);
        }
    }

    /**
     * The mixin's own fields and methods exist only on objects made here. Mixin merges them into
     * the target class, so every instance has them.
     */
    public static <T> T create(Class<T> target) {
        try {
            var c = COPIES.getOrDefault(target, target).getDeclaredConstructor();
            c.setAccessible(true);
            return target.cast(c.newInstance());
        } catch (ReflectiveOperationException e) {
            throw unwrap(e);
        }
    }

    public static void inject(Object self, String target, String at, CallbackInfo ci, Object... args) {
        Object[] all = Arrays.copyOf(args, args.length + 1);
        all[args.length] = ci;
        for (Handler h : HANDLERS.getOrDefault(target, List.of())) {
            if (h.invoke == null && h.at.equals(at)) call(h.method, self, all);
            if (ci.isCancelled()) return; // as in Mixin: a cancelled callback returns at once
        }
    }

    public static Object redirect(Object self, String target, String invoke, Supplier<Object> original, Object... args) {
        for (Handler h : HANDLERS.getOrDefault(target, List.of()))
            if (invoke.equals(h.invoke)) return call(h.method, self, args);
        return original.get();
    }

    private static Class<?> copy(ClassNode cn, String name, Class<?> target) {
        String sup = Type.getInternalName(target);
        if (Arrays.stream(target.getDeclaredConstructors()).noneMatch(c -> c.getParameterCount() == 0))
            throw new IllegalStateException(name + ": " + target.getName() + " has no no-argument constructor");
        cn.superName = sup;
        // @Shadow members are dropped so the subclass falls back on inherited ones, which leaves
        // private target members out of reach. Mixin binds shadows to the target's members,
        // private ones included.
        cn.methods.removeIf(m -> find(m.visibleAnnotations, "Lorg/spongepowered/asm/mixin/Shadow;") != null);
        cn.fields.removeIf(f -> find(f.visibleAnnotations, "Lorg/spongepowered/asm/mixin/Shadow;") != null);
        for (MethodNode m : cn.methods) {
            if (!m.name.equals("<init>")) continue;
            for (AbstractInsnNode i : m.instructions) {
                if (i instanceof MethodInsnNode mi && mi.getOpcode() == Opcodes.INVOKESPECIAL && mi.name.equals("<init>")
                        && mi.owner.equals("java/lang/Object")) {
                    mi.owner = sup;
                    break;
                }
            }
        }
        ClassWriter w = new ClassWriter(0); // frames stay valid: only the super() owner changes
        cn.accept(w);
        return LOADER.define(name, w.toByteArray());
    }

    private static Object call(Method m, Object self, Object[] args) {
        try {
            return m.invoke(self, args);
        } catch (ReflectiveOperationException e) {
            throw unwrap(e);
        }
    }

    /** The cause of an InvocationTargetException as it is (wrapped if checked); other reflection failures wrapped. */
    private static RuntimeException unwrap(ReflectiveOperationException e) {
        Throwable c = e instanceof InvocationTargetException ? e.getCause() : e;
        if (c instanceof RuntimeException r) return r;
        if (c instanceof Error err) throw err;
        return new RuntimeException(c);
    }

    /** Whether c (or, if inherited, a superclass) declares the method of a key "Lowner;name(desc)". */
    private static boolean declares(Class<?> c, String key, boolean inherited) {
        String nameDesc = key.substring(key.indexOf(';') + 1);
        for (Class<?> k = c; k != null; k = inherited ? k.getSuperclass() : null)
            for (Method m : k.getDeclaredMethods())
                if (nameDesc.equals(m.getName() + Type.getMethodDescriptor(m))) return true;
        return false;
    }

    private static boolean hasField(Class<?> c, String key) {
        for (Field f : c.getDeclaredFields()) if (key.equals(f.getName() + ":" + Type.getDescriptor(f.getType()))) return true;
        return false;
    }

    private static String map(JsonObject refs, String s) {
        return s != null && refs.has(s) ? refs.get(s).getAsString() : null;
    }

    private static Class<?> cls(String internalName) {
        try {
            return Class.forName(internalName.replace('/', '.'), false, PARENT);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static AnnotationNode find(List<AnnotationNode> list, String desc) {
        if (list != null) for (AnnotationNode a : list) if (a.desc.equals(desc)) return a;
        return null;
    }

    private static Object value(AnnotationNode a, String key) {
        if (a.values != null) for (int i = 0; i < a.values.size(); i += 2) if (a.values.get(i).equals(key)) return a.values.get(i + 1);
        return null;
    }

    private static JsonObject json(String resource) {
        return JsonParser.parseString(new String(bytes(resource), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static byte[] bytes(String resource) {
        try (InputStream in = PARENT.getResourceAsStream(resource)) {
            if (in == null) throw new IllegalStateException("Resource not found: " + resource);
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
