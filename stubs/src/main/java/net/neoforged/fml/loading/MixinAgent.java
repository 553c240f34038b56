// Stand-in for NeoForge's loader: a Java agent applying the mixin configs that META-INF/neoforge.mods.toml names.
package net.neoforged.fml.loading;

import java.io.InputStream;
import java.lang.instrument.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.*;
import java.util.regex.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class MixinAgent extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
    private static final ClassLoader LOADER = ClassLoader.getSystemClassLoader();
    private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
    private static IMixinTransformer transformer;

    public static void premain(String arguments, Instrumentation instrumentation) throws Exception {
        // For the classes that Mixin generates.
        instrumentation.redefineModule(Object.class.getModule(), Set.of(), Map.of(), Map.of("java.lang", Set.of(LOADER.getUnnamedModule())), Set.of(), Map.of());
        Method defineClass = ClassLoader.class.getDeclaredMethod("defineClass", String.class, byte[].class, int.class, int.class);
        defineClass.setAccessible(true);
        MixinBootstrap.init();
        // The side is always CLIENT in this stub, whereas NeoForge sets the Mixin side from the
        // distribution it is launched as, client or dedicated server.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (URL modsToml : Collections.list(LOADER.getResources("META-INF/neoforge.mods.toml"))) {
            // Any config = "..." text anywhere in the file is taken as a mixin config here, while
            // NeoForge reads mixin configs only from the config key of each [[mixins]] entry of
            // the parsed TOML.
            Matcher config = Pattern.compile("config\\s*=\\s*\"(.+?)\"").matcher(new String(modsToml.openStream().readAllBytes()));
            while (config.find()) {
                Mixins.addConfiguration(config.group(1));
            }
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        instrumentation.addTransformer(new ClassFileTransformer() {
            // Applies the mixins, then defines the classes that Mixin generated for the result.
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader != LOADER) {
                    return null;
                }
                try {
                    byte[] transformed = transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                    ClassReader reader = new ClassReader(transformed);
                    char[] buffer = new char[reader.getMaxStringLength()];
                    for (int item = 1; item < reader.getItemCount(); item++) {
                        int offset = reader.getItem(item);
                        // 7: CONSTANT_Class
                        if (offset > 0 && transformed[offset - 1] == 7) {
                            String referenced = reader.readUTF8(offset, buffer).replace('/', '.');
                            byte[] generated = transformer.generateClass(MixinEnvironment.getCurrentEnvironment(), referenced);
                            if (generated != null) {
                                defineClass.invoke(LOADER, referenced, generated, 0, generated.length);
                            }
                        }
                    }
                    return transformed;
                } catch (Throwable failure) {
                    failure.printStackTrace();
                    return null;
                }
            }
        });
    }

    public void offer(IMixinInternal internal) {
        if (internal instanceof IMixinTransformerFactory factory) {
            transformer = factory.createTransformer();
        }
        super.offer(internal);
    }

    protected ILogger createLogger(String name) { return new LoggerAdapterConsole(name); }
    public String getName() { return "MixinAgent"; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return this; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return LOADER.getResourceAsStream(name); }
    public URL[] getClassPath() { return new URL[0]; }
    public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
    public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException { return Class.forName(name, initialize, LOADER); }
    public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException { return findClass(name, initialize); }
    public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException { return getClassNode(name, runTransformers, 0); }

    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException {
        try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
            ClassNode node = new ClassNode();
            new ClassReader(in).accept(node, readerFlags);
            return node;
        } catch (Exception missing) {
            throw new ClassNotFoundException(name, missing);
        }
    }

    public IPropertyKey resolveKey(String name) { return new Key(name); }
    public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
    public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) PROPERTIES.getOrDefault(key, defaultValue); }
    public String getPropertyString(IPropertyKey key, String defaultValue) { return getProperty(key, defaultValue); }

    private record Key(String name) implements IPropertyKey { }
}
