// Stand-in for the Fish Mod Loader, installed as the JVM's system class loader: it finds the mods by their
// fabric.mod.json, runs the game's, the mods' and the tests' classes through the served Sponge Mixin, and
// leaves every other class to its parent. An ommc mod is listed only when the run sets -Dommc.version.
package net.xiaoyu233.fml;

import com.google.gson.*;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import java.io.*;
import java.net.URL;
import java.util.*;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.VersionParsingException;
import net.fabricmc.loader.impl.ModContainerImpl;
import net.fabricmc.loader.impl.util.version.SemanticVersionImpl;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

public class FishModLoader extends ClassLoader {
    private static FishModLoader instance;
    private static IMixinTransformerFactory factory;
    private static IConsumer<Phase> phase;
    private IMixinTransformer transformer;

    public FishModLoader(ClassLoader parent) {
        super(parent);
        instance = this;
    }

    private static List<JsonObject> mods;

    // Read once: the class loader, hasMod and getModsMap all ask for the mods.
    static List<JsonObject> mods() {
        if (mods != null) {
            return mods;
        }
        mods = new ArrayList<>();
        try {
            for (URL url : Collections.list(getSystemResources("fabric.mod.json"))) {
                mods.add(new JsonParser().parse(new InputStreamReader(url.openStream())).getAsJsonObject());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return mods;
    }

    public static Map<String, ModContainerImpl> getModsMap() {
        Map<String, ModContainerImpl> map = new HashMap<>();
        mods().forEach(mod -> map.put(mod.get("id").getAsString(), mod(mod.get("version").getAsString())));
        if (System.getProperty("ommc.version") != null) {
            map.put("ommc", mod(System.getProperty("ommc.version")));
        }
        return map;
    }

    private static ModContainerImpl mod(String version) {
        try {
            return new ModContainerImpl(new ModContainerImpl.Metadata(new SemanticVersionImpl(version, false)));
        } catch (VersionParsingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static boolean hasMod(String id) {
        return getModsMap().containsKey(id);
    }

    // Calls each mod's main entrypoint, then starts the game.
    public static void main(String[] args) throws ReflectiveOperationException {
        for (JsonObject mod : mods()) {
            for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                ((ModInitializer) Class.forName(entrypoint.getAsString(), true, instance).getDeclaredConstructor().newInstance()).onInitialize();
            }
        }
        Class.forName("net.minecraft.Minecraft", true, instance).getMethod("main", String[].class).invoke(null, (Object) args);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!name.startsWith("net.minecraft.") && !name.startsWith("com.github.")) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) {
                return loaded;
            }
            if (transformer == null) {
                MixinBootstrap.init();
                transformer = factory.createTransformer();
                MixinExtrasBootstrap.init();
                mods().forEach(mod -> mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString())));
                phase.accept(Phase.DEFAULT);
            }
            byte[] bytes = transformer.transformClassBytes(name, name, bytes(name));
            return defineClass(name, bytes, 0, bytes.length);
        }
    }

    static byte[] bytes(String name) throws ClassNotFoundException {
        try (InputStream in = instance.getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) {
                throw new ClassNotFoundException(name);
            }
            return in.readAllBytes();
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    // The smallest Mixin service, registered in META-INF/services as the mixin service and as the global property service.
    public static class Service extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
        private final Map<IPropertyKey, Object> properties = new HashMap<>();

        record Key(String name) implements IPropertyKey {
        }

        public String getName() { return "FishModLoader"; }
        public boolean isValid() { return true; }
        public IClassProvider getClassProvider() { return this; }
        public IClassBytecodeProvider getBytecodeProvider() { return this; }
        public ITransformerProvider getTransformerProvider() { return null; }
        public IClassTracker getClassTracker() { return null; }
        public IMixinAuditTrail getAuditTrail() { return null; }
        public Collection<String> getPlatformAgents() { return List.of(); }
        public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
        public InputStream getResourceAsStream(String name) { return instance.getResourceAsStream(name); }

        @Override
        public void offer(IMixinInternal internal) {
            if (internal instanceof IMixinTransformerFactory transformerFactory) {
                factory = transformerFactory;
            }
            super.offer(internal);
        }

        @Override
        public void wire(Phase initialPhase, IConsumer<Phase> phaseConsumer) {
            super.wire(initialPhase, phaseConsumer);
            phase = phaseConsumer;
        }

        @Override
        protected ILogger createLogger(String name) { return new LoggerAdapterConsole(name); }

        public URL[] getClassPath() { return new URL[0]; }
        public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
        public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException { return Class.forName(name, initialize, instance); }
        public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException { return findClass(name, initialize); }
        public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true, 0); }
        public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException { return getClassNode(name, true, 0); }

        public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException {
            ClassNode node = new ClassNode();
            new ClassReader(bytes(name)).accept(node, readerFlags);
            return node;
        }

        public IPropertyKey resolveKey(String name) { return new Key(name); }
        public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
        public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
        public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) properties.getOrDefault(key, defaultValue); }
        public String getPropertyString(IPropertyKey key, String defaultValue) { return Objects.toString(properties.get(key), defaultValue); }
    }
}
