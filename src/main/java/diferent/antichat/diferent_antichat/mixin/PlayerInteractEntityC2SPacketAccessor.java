/*
 * Exposes the entityId field of class_2824 packets as getEntityId, read by the handler mixin.
 */
package diferent.antichat.diferent_antichat.mixin;

import net.minecraft.class_2824;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_2824.class)
public interface PlayerInteractEntityC2SPacketAccessor {
    @Accessor("entityId")
    int getEntityId();
}
