/*
 * Loads the mod on a new mod bus, then takes camels through each job in turn (fitting a chest,
 * refusals, saving and loading, slot 499, death and drawing) and prints the lines that
 * CamelChestTest looks for. Every camel shares LEVEL, so its sound and drop lists build up over
 * the whole run.
 */
import static net.minecraft.world.InteractionHand.MAIN_HAND;

import com.mojang.blaze3d.vertex.PoseStack;
import dev.quadarix.camelchest.api.CamelChestAccess;
import dev.quadarix.camelchest.neoforge.*;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.camel.Camel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.registries.DeferredRegister.RegisterEvent;

/** Loads the mod as NeoForge would, then prints what each job does. */
public class CamelChestExample {
    static final Level LEVEL = new Level();

    static Camel camel(boolean baby) {
        Camel camel = new Camel(EntityType.CAMEL, LEVEL);
        camel.setBaby(baby);
        return camel;
    }

    static String state(Camel camel) {
        // Prints the flag, the columns and the container size. No chest gives 0 columns and 1 slot
        // (1 + 3 × 0), and the test expects 5 columns and 16 slots (1 + 3 × 5) once a chest is
        // fitted.
        return ((CamelChestAccess) camel).camelchest$hasChest() + " " + camel.getInventoryColumns() + " " + camel.getInventory().getContainerSize();
    }

    public static void main(String[] args) {
        IEventBus modBus = BusBuilder.builder().build();
        new CamelChestNeoForge(modBus);
        // Runs the queued entries of any DeferredRegister registered on this bus, filling their
        // holders; DeferredHolder.get throws until then.
        modBus.post(new RegisterEvent());
        Camel camel = camel(false);
        Camel baby = camel(true);
        Camel other = camel(false);
        Player player = new Player();
        ItemStack chests = new ItemStack(Items.CHEST, 2);
        player.setItemInHand(MAIN_HAND, chests);
        System.out.println("has_chest " + camel.getData(CamelChestAttachments.HAS_CHEST) + ", before: " + state(camel));
        System.out.println("fit: " + camel.mobInteract(player, MAIN_HAND) + " " + chests + " " + LEVEL.sounds + ", after: " + state(camel));
        // Evaluated before the shift key goes down, so each call meets a single refusal: a chest
        // already fitted, a baby, an empty hand.
        String refused = camel.mobInteract(player, MAIN_HAND) + " " + baby.mobInteract(player, MAIN_HAND) + " " + other.mobInteract(new Player(), MAIN_HAND);
        player.setShiftKeyDown(true);
        System.out.println("again, baby, empty hand, sneaking: " + refused + " " + other.mobInteract(player, MAIN_HAND) + ", " + state(baby) + ", " + state(other) + ", " + chests);
        camel.getInventory().setItem(1, new ItemStack("minecraft:cactus", 3));
        // Slot 15 is the last of the 16 slots and exists only while a chest is fitted.
        camel.getInventory().setItem(15, new ItemStack("minecraft:wheat", 7));
        CompoundTag tag = new CompoundTag();
        camel.addAdditionalSaveData(tag);
        Camel loaded = camel(false);
        loaded.readAdditionalSaveData(tag);
        System.out.println("loaded: " + state(loaded) + ", " + loaded.getInventory().getItem(1) + ", " + loaded.getInventory().getItem(15));
        System.out.print("slot 499: " + loaded.getSlot(499).get() + ", wheat " + loaded.getSlot(499).set(new ItemStack("minecraft:wheat")));
        System.out.print(", empty " + loaded.getSlot(499).set(ItemStack.EMPTY) + " " + state(loaded));
        System.out.println(", chest " + loaded.getSlot(499).set(chests) + " " + state(loaded));
        camel.die();
        // The test expects the chest to drop once but both stacks to drop with each call, leaving
        // the flag false over 16 slots.
        camel.die();
        System.out.println("died twice: " + LEVEL.drops + ", " + state(camel));
        ((CamelChestAccess) baby).camelchest$setChest(true);
        for (Camel drawn : new Camel[] {loaded, baby, other}) {
            System.out.print("drawn for " + (drawn.isBaby() ? "baby " : "") + state(drawn) + ":");
            // Each vertex is printed, and the test expects two points, at x ±0.64, only for the
            // loaded adult.
            new CamelRenderer(new EntityRendererProvider.Context(), ModelLayers.CAMEL).render(drawn, new PoseStack(), type -> at -> System.out.print(" " + at), 0);
            System.out.println();
        }
        System.out.println("set by the API: has_chest " + baby.getData(CamelChestAttachments.HAS_CHEST));
    }
}
