/*
 * JUnit 5 tests that load the mod once as a client and then drive it tick by tick in Level objects
 * that each test makes. The @BeforeAll step points config.dir at a temp folder, so all tests share
 * the same registries, config file and static state. configure rewrites that file and modifies the
 * biomes again, so its results depend only on the values it was last given. Each test packs
 * several values into one list or string and compares them in one assertion.
 */
package com.misavo.flying_fox.entities;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;

import com.misavo.flying_fox.client.render.FlyingFoxEntityRenderer;
import com.misavo.flying_fox.entities.FlyingFoxEntity.FoxType;
import com.misavo.flying_fox.init.*;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class FlyingFoxTest {
    /**
     * Static, so every test in the class shares one folder, and configure writes its file there.
     */
    @TempDir
    static Path config;

    @BeforeAll
    static void load() throws Exception {
        System.setProperty("config.dir", config.toString());
        ModLoader.load(Dist.CLIENT);
    }

    static FlyingFoxEntity egg(Level level) {
        // The egg is used on block (0, 64, 0); other tests rely on this position for the anchor
        // and the prey.
        return (FlyingFoxEntity) ModItems.FLYING_FOX_EGG.get().spawn(level, new BlockPos(0, 64, 0));
    }

    /**
     * Placing the entity at x = z = 0.5 centres it in column (0, 0), straight under the egg's fox.
     */
    static <T extends LivingEntity> T add(Level level, T entity, double y) {
        entity.m_6034_(0.5D, y, 0.5D);
        level.m_7967_(entity);
        return entity;
    }

    static void tick(Level level, int ticks) {
        for (int tick = 0; tick < ticks; tick++) {
            level.tick();
        }
    }

    static double attackDamage(LivingEntity fox) {
        return fox.m_21051_(Attributes.f_22281_).m_22135_();
    }

    /** Loads these config values and starts the biomes anew; gives the plains' spawns. */
    static String configure(String values) throws Exception {
        Files.writeString(config.resolve("flying_fox-common.toml"), "[\"Flying Fox\"]\n" + values);
        ModLoader.loadConfigs();
        ModLoader.modifyBiomes();
        // Every call also checks that the nether gets no spawns, whatever values are written.
        assertEquals("{}", ModLoader.biomes.get("minecraft:nether_wastes").value().spawns.spawners.toString());
        return ModLoader.biomes.get("minecraft:plains").value().spawns.spawners.toString();
    }

    @Test
    void loadingRegistersTheTypeTheEggAndTheTab() throws Exception {
        var type = ModEntityTypes.FLYING_FOX.get();
        var egg = ModItems.FLYING_FOX_EGG.get();
        var tab = ModTabs.FLYINGFOXES_TAB.get();
        assertEquals(List.of("flying_fox:flying_fox", "CREATURE", 0.7F, 0.6F, 8, type, 0xB6812F, 0xACE2EA, "tabs.flying_fox.tab", List.of(new ItemStack(egg))),
                List.of(type.id(), type.category().name(), type.dimensions().f_20377_, type.dimensions().f_20378_, type.trackingRange(), egg.type.get(), egg.backgroundColor, egg.highlightColor, tab.title.getString(), tab.items()));
        assertTrue(new String(getClass().getResourceAsStream("/assets/flying_fox/lang/en_us.json").readAllBytes()).contains("\"tabs.flying_fox.tab\""));
    }

    @Test
    void theTypeHasTheMobDefaultsWithItsOwnAttackDamageAndSpeed() {
        assertEquals(Map.of(Attributes.f_22281_, 0.25D, Attributes.f_22279_, 0.25D, Attributes.f_22276_, 20.0D, Attributes.f_22277_, 16.0D), EntityType.ATTRIBUTES.get(ModEntityTypes.FLYING_FOX.get()).values());
    }

    @Test
    void theConfigIsReadAndAValueOutOfRangeGoesBackToItsDefault() throws Exception {
        String spawns = "{CREATURE=[SpawnerData[type=" + ModEntityTypes.FLYING_FOX.get() + ", weight=%d, minCount=%d, maxCount=%d]]}";
        // In-range values pass straight through to the spawn entry.
        assertEquals(String.format(spawns, 12, 2, 3), configure("min = 2\nmax = 3\nweight = 12\n"));
        // Weight 900 is out of range and goes back to 5, and min and max, absent from this file,
        // take their defaults of 1 and 5.
        assertEquals(String.format(spawns, 5, 1, 5), configure("weight = 900\n"));
    }

    @Test
    void overworldBiomesSpawnTheFoxUnlessItsWeightIsZeroOnValidGroundOnly() throws Exception {
        // Weight 0 leaves the plains with no CREATURE entry.
        assertEquals("{}", configure("weight = 0\n"));
        var type = ModEntityTypes.FLYING_FOX.get();
        @SuppressWarnings("unchecked")
        var placement = (SpawnPlacements.Data<FlyingFoxEntity>) SpawnPlacements.DATA.get(type);
        var level = new Level(false);
        // A natural spawn passes at y 64 but not at y 70, while a spawner spawn passes at y 70.
        assertEquals("ON_GROUND MOTION_BLOCKING_NO_LEAVES [true, false, true]", placement.placement() + " " + placement.heightmap() + " " + List.of(
                placement.predicate().test(type, level, MobSpawnType.NATURAL, new BlockPos(0, 64, 0), null),
                placement.predicate().test(type, level, MobSpawnType.NATURAL, new BlockPos(0, 70, 0), null),
                placement.predicate().test(type, level, MobSpawnType.SPAWNER, new BlockPos(0, 70, 0), null)));
    }

    @Test
    void theEggSpawnsABrownFoxOfARandomSizeUnderItsAnchor() {
        var fox = egg(new Level(false));
        int size = fox.getFlyingFoxEntitySize();
        assertTrue(size >= 0 && size <= 4);
        // The anchor is five blocks above the egg's block (64 to 69), and attack damage is 6 plus
        // the size; for example, size 2 gives 8.
        assertEquals(List.of(new BlockPos(0, 69, 0), FoxType.BROWN, 6.0D + size), List.of(fox.anchorPoint, fox.getFoxType(), attackDamage(fox)));
        // Height scales with size: size 0 gives 0.6, and size 4 gives 0.6 × 1.5 / 0.7 ≈ 1.286.
        assertEquals(0.6F * (0.7F + 0.2F * size) / 0.7F, fox.m_20227_(1.0D) - fox.m_20186_(), 1.0E-5);
        // A fox built straight from the type, not the egg, still gets a damage of 6 once its size
        // is set to 0.
        fox = ModEntityTypes.FLYING_FOX.get().m_20615_(new Level(false));
        fox.setFlyingFoxEntitySize(0);
        assertEquals(6.0D, attackDamage(fox));
    }

    @Test
    void withNoPreyTheFoxCirclesItsAnchor() {
        var level = new Level(false);
        var fox = egg(level);
        boolean[] sides = new boolean[4];
        for (int tick = 0; tick < 1000; tick++) {
            level.tick();
            // Over 1000 ticks the fox stays within 25 blocks of the column under the egg, and the
            // sides array records which of the four quadrants (x sign + 2 × z sign) it has
            // visited.
            assertTrue(Math.hypot(fox.m_20185_(), fox.m_20189_()) < 25.0D);
            sides[(fox.m_20185_() > 0 ? 1 : 0) + (fox.m_20189_() > 0 ? 2 : 0)] = true;
        }
        assertArrayEquals(new boolean[] {true, true, true, true}, sides);
    }

    @Test
    void theFoxHitsAChickenButNoOtherAnimalAndNotNearAFox() {
        var level = new Level(false);
        var fox = egg(level);
        var chicken = add(level, new Chicken(level), 64.0D);
        tick(level, 600);
        // The chicken, starting at 4 health, has taken exactly one hit's damage after 600 ticks.
        assertEquals(4.0F - attackDamage(fox), chicken.m_21223_(), 1.0E-5);
        add(level, new Fox(level), 64.0D);
        tick(level, 200);
        // Once another fox is near, the flying fox drops its target within 200 ticks and leaves
        // the next chicken untouched.
        assertNull(fox.m_5448_());
        chicken = add(level, new Chicken(level), 64.0D);
        tick(level, 600);
        assertEquals(4.0F, chicken.m_21223_());
        // played is never cleared in this test, so the swoop sound can come from the first attack.
        assertTrue(level.played.contains(SoundEvents.f_11949_));
    }

    @Test
    void theNameTailsTurnsTheFoxYellowForGood() {
        var level = new Level(false);
        var fox = egg(level);
        for (String name : List.of("Fox", "tails", "Fox")) {
            fox.m_6593_(Component.m_237113_(name));
            level.tick();
            // The fox's own tick count tells which name was applied: "Fox" on the first tick keeps
            // it brown, and after "tails", a later "Fox" leaves it yellow.
            assertEquals(fox.f_19797_ == 1 ? FoxType.BROWN : FoxType.YELLOW, fox.getFoxType());
        }
    }

    @Test
    void typeAnchorAndSizeAreSavedAndReadBack() {
        var level = new Level(false);
        var fox = egg(level);
        fox.m_6593_(Component.m_237113_("tails"));
        level.tick();
        var tag = new CompoundTag();
        fox.m_7380_(tag);
        var loaded = ModEntityTypes.FLYING_FOX.get().m_20615_(level);
        loaded.m_7378_(tag);
        assertEquals(List.of(FoxType.YELLOW, fox.anchorPoint, fox.getFlyingFoxEntitySize()), List.of(loaded.getFoxType(), loaded.anchorPoint, loaded.getFlyingFoxEntitySize()));
        tag = new CompoundTag();
        // An unknown type falls back to BROWN and size 100 is clamped to 64, while the anchor,
        // missing from this tag, keeps the value read before.
        tag.m_128359_("Type", "green");
        tag.m_128405_("Size", 100);
        loaded.m_7378_(tag);
        assertEquals(List.of(FoxType.BROWN, fox.anchorPoint, 64), List.of(loaded.getFoxType(), loaded.anchorPoint, loaded.getFlyingFoxEntitySize()));
    }

    @Test
    void aClientFoxFlapsOnceAWingBeatAndASwoopStartsWithItsSound() {
        var client = new Level(true);
        add(client, ModEntityTypes.FLYING_FOX.get().m_20615_(client), 70.0D);
        tick(client, 480);
        // 480 ticks at about 48.3 ticks a beat is 9.9 beats, so 9 or 10 flap sounds, depending on
        // where the fox's flap offset puts the first one.
        assertTrue(List.of(9, 10).contains(Collections.frequency(client.played, SoundEvents.f_11951_)));

        var level = new Level(false);
        var fox = egg(level);
        add(level, new Chicken(level), 64.0D);
        // played is cleared each tick, so the check sees only the sounds of the tick on which the
        // phase left CIRCLE.
        while (fox.attackPhase == FlyingFoxEntity.AttackPhase.CIRCLE) {
            level.played.clear();
            level.tick();
        }
        assertTrue(level.played.contains(SoundEvents.f_11949_));
    }

    @Test
    void theRendererPicksATextureByTypeAndBeatsTheWingsWithTheFlapSound() {
        var level = new Level(true);
        var fox = add(level, ModEntityTypes.FLYING_FOX.get().m_20615_(level), 70.0D);
        // The renderer is built through the registered provider with the loader's layers, so this
        // fails if either registration is missing.
        var renderer = (FlyingFoxEntityRenderer) ModLoader.RENDERERS.renderers().get(ModEntityTypes.FLYING_FOX.get()).create(new EntityRendererProvider.Context(ModLoader.LAYERS.layers()));
        var brown = renderer.m_5478_(fox);
        fox.m_6593_(Component.m_237113_("tails"));
        level.tick();
        assertNotEquals(brown, renderer.m_5478_(fox));
        for (var texture : List.of(brown, renderer.m_5478_(fox))) {
            assertNotNull(getClass().getResource("/assets/" + texture.namespace() + "/" + texture.path()));
        }
        var wing = renderer.model.m_142109_().m_171324_("body").m_171324_("left_wing");
        for (int tick = 0; tick < 100; tick++) {
            level.played.clear();
            level.tick();
            renderer.render(fox, 0.0F);
            float before = wing.f_104205_;
            renderer.render(fox, 1.0F);
            // With a render at the start and the end of each tick, the flap sound must play
            // exactly on the ticks where the left wing's angle goes from negative to zero or
            // above.
            assertEquals(level.played.contains(SoundEvents.f_11951_), before < 0.0F && wing.f_104205_ >= 0.0F);
        }
    }
}
