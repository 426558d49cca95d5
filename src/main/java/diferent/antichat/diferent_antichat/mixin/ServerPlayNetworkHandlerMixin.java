/*
 * Hooks the start of the server's onPlayerInteractEntity handler, so each incoming interact packet
 * is first checked against the sender's decoy id; the hook only reads and never cancels, so normal
 * processing continues.
 */
package diferent.antichat.diferent_antichat.mixin;

import diferent.antichat.diferent_antichat.AuraBotManager;

import net.minecraft.class_2824;
import net.minecraft.class_3222;
import net.minecraft.class_3244;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3244.class)
public class ServerPlayNetworkHandlerMixin {
    @Shadow public class_3222 field_14140;

    @Inject(method = "onPlayerInteractEntity", at = @At("HEAD"))
    private void onAttack(class_2824 packet, CallbackInfo ci) {
        // The cast relies on the accessor mixin being applied to class_2824.
        int entityId = ((PlayerInteractEntityC2SPacketAccessor) packet).getEntityId();
        AuraBotManager.handleAttack(this.field_14140, entityId);
    }
}
