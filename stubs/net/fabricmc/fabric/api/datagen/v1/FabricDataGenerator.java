// Stand-in for Fabric API.
package net.fabricmc.fabric.api.datagen.v1;

public class FabricDataGenerator {
    /**
     * Only prints; Fabric API's createPack returns a Pack for adding providers.
     */
    public void createPack() { System.out.println("Data generator created a pack"); }
}
