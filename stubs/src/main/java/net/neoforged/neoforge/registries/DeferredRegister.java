// NeoForge stand-in: fills its holders when the mod bus posts a RegisterEvent.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.neoforged.bus.api.*;

public class DeferredRegister<T> {
    private final List<Runnable> entries = new ArrayList<>();

    /**
     * Registry and namespace are ignored, unlike NeoForge.
     */
    public static <T> DeferredRegister<T> create(String registry, String namespace) { return new DeferredRegister<>(); }

    /**
     * Accepts duplicate names; NeoForge rejects them.
     */
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
        DeferredHolder<T, I> holder = new DeferredHolder<>();
        entries.add(() -> holder.value = supplier.get());
        return holder;
    }

    public void register(IEventBus modBus) { modBus.addListener(RegisterEvent.class, event -> entries.forEach(Runnable::run)); }

    public static class RegisterEvent extends Event { }
}
