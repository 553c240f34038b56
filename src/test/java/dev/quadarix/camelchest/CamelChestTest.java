/*
 * Runs the example once in a child JVM with the agent jar and keeps its combined output, then
 * checks that each expected block of lines appears in it. Two direct tests on the mod, loaded in
 * this JVM, cover loading from damaged save data and the slot 499 edge cases.
 */
package dev.quadarix.camelchest;

import static org.junit.jupiter.api.Assertions.*;

import dev.quadarix.camelchest.api.CamelChestAccess;
import dev.quadarix.camelchest.neoforge.CamelChestNeoForge;
import net.minecraft.nbt.*;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.camel.Camel;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.registries.DeferredRegister.RegisterEvent;
import org.junit.jupiter.api.*;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class CamelChestTest {
    private static String example;

    /** Runs the example as the README does; loads the mod. */
    @BeforeAll
    static void start() throws Exception {
        // Uses the same java binary and class path and runs the example as a single source file;
        // the agent jar must already be built under stubs/target, and stderr is merged so that
        // failures show in the assertion message.
        example = new String(new ProcessBuilder(ProcessHandle.current().info().command().get(), "-javaagent:stubs/target/camelchest-stubs-1.0.0.jar", "-cp", System.getProperty("java.class.path"), "example/CamelChestExample.java").redirectErrorStream(true).start().getInputStream().readAllBytes());
        // Loads the mod here too, so the direct tests run with its registrations in place.
        IEventBus modBus = BusBuilder.builder().build();
        new CamelChestNeoForge(modBus);
        modBus.post(new RegisterEvent());
    }

    /**
     * Each string is a run of consecutive output lines matched as a substring, so the blocks may
     * come in any order.
     */
    @ParameterizedTest
    @ValueSource(strings = {
        "Camel Chest initialized on NeoForge\nhas_chest false, before: false 0 1\n",
        "fit: SUCCESS 1 minecraft:chest [entity.donkey.chest], after: true 5 16\n",
        "again, baby, empty hand, sneaking: PASS PASS PASS PASS, false 0 1, false 0 1, 1 minecraft:chest\n",
        "loaded: true 5 16, 3 minecraft:cactus, 7 minecraft:wheat\n",
        "slot 499: 1 minecraft:chest, wheat false, empty true false 0 1, chest true true 5 16\n",
        "died twice: [3 minecraft:cactus, 7 minecraft:wheat, 1 minecraft:chest, 3 minecraft:cactus, 7 minecraft:wheat], false 0 16\n",
        "drawn for true 5 16: (-6.400E-1 -1.100E-1 -3.550E-1) ( 6.400E-1 -1.100E-1 -3.550E-1)\ndrawn for baby true 5 1:\ndrawn for false 0 1:\n",
        "set by the API: has_chest true\n"})
    void theExampleShowsEachJob(String lines) {
        assertTrue(example.contains(lines), example);
    }

    private Camel load(boolean chest, CompoundTag tag) {
        Camel camel = new Camel(EntityType.CAMEL, new Level());
        // Presets the chest through slot 499 before reading, so a test can see whether reading
        // clears it or keeps it.
        camel.getSlot(499).set(chest ? new ItemStack(Items.CHEST) : ItemStack.EMPTY);
        camel.readAdditionalSaveData(tag);
        return camel;
    }

    @Test
    void loadingSkipsWhatIsMissingMistypedOrPastTheContainer() {
        Camel chestless = load(true, new CompoundTag());
        // A fitted chest read with an empty tag must come back chestless, with 1 slot.
        assertEquals("false 1", ((CamelChestAccess) chestless).camelchest$hasChest() + " " + chestless.getInventory().getContainerSize());
        CompoundTag tag = new CompoundTag();
        ListTag items = new ListTag();
        tag.putBoolean("CamelChest", true);
        tag.put("CamelChestItems", items);
        // An item list whose entry is a list, not a compound, must load nothing.
        items.add(new ListTag());
        assertTrue(load(false, tag).getInventory().getItem(0).isEmpty());
        items.clear();
        // (byte) 200 is -56 signed or 200 when masked with 255, outside the 16 slots either way;
        // only the slot 3 entry must load.
        for (byte slot : new byte[] {(byte) 200, 3}) {
            CompoundTag item = (CompoundTag) new ItemStack("minecraft:wheat").save(null);
            item.putByte("Slot", slot);
            items.add(item);
        }
        assertEquals("1 minecraft:wheat", load(false, tag).getInventory().getItem(3).toString());
    }

    @Test
    void slot499ClearsWithoutAChestAndKeepsAFittedOne() {
        Camel camel = load(false, new CompoundTag());
        // Clearing a camel that has no chest still reports true.
        assertTrue(camel.getSlot(499).set(ItemStack.EMPTY));
        camel.getSlot(499).set(new ItemStack(Items.CHEST));
        Object inventory = camel.getInventory();
        assertTrue(camel.getSlot(499).set(new ItemStack(Items.CHEST)));
        // A second chest on a fitted camel reports true but keeps the same inventory object rather
        // than rebuilding it.
        assertSame(inventory, camel.getInventory());
    }
}
