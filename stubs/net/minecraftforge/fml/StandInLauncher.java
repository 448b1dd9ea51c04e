// Stand-in for Forge's mod loader: finds the mod through META-INF/mods.toml, boots it as Forge does, and prints what it registered.
package net.minecraftforge.fml;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.objectweb.asm.Type;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.moddiscovery.ModFile;
import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;
import net.minecraftforge.registries.ObjectHolder;

public class StandInLauncher {
	public static final Map<ResourceLocation, BiomeLoadingEvent> BIOMES = new LinkedHashMap<>();
	private static final String VANILLA_BIOMES = "ocean plains desert mountains forest taiga swamp river nether_wastes the_end frozen_ocean"
			+ " frozen_river snowy_tundra snowy_mountains mushroom_fields mushroom_field_shore beach desert_hills wooded_hills taiga_hills"
			+ " mountain_edge jungle jungle_hills jungle_edge deep_ocean stone_shore snowy_beach birch_forest birch_forest_hills dark_forest"
			+ " snowy_taiga snowy_taiga_hills giant_tree_taiga giant_tree_taiga_hills wooded_mountains savanna savanna_plateau badlands"
			+ " wooded_badlands_plateau badlands_plateau small_end_islands end_midlands end_highlands end_barrens warm_ocean lukewarm_ocean"
			+ " cold_ocean deep_warm_ocean deep_lukewarm_ocean deep_cold_ocean deep_frozen_ocean the_void sunflower_plains desert_lakes"
			+ " gravelly_mountains flower_forest taiga_mountains swamp_hills ice_spikes modified_jungle modified_jungle_edge tall_birch_forest"
			+ " tall_birch_hills dark_forest_hills snowy_taiga_mountains giant_spruce_taiga giant_spruce_taiga_hills modified_gravelly_mountains"
			+ " shattered_savanna shattered_savanna_plateau eroded_badlands modified_wooded_badlands_plateau modified_badlands_plateau"
			+ " bamboo_jungle bamboo_jungle_hills soul_sand_valley crimson_forest warped_forest basalt_deltas";
	private static final ClassLoader LOADER = StandInLauncher.class.getClassLoader();
	private static Object mod;

	public static void main(String[] args) throws Exception {
		boot();
		print("Blocks", ForgeRegistries.BLOCKS.getValues());
		print("Items", ForgeRegistries.ITEMS.getValues());
		print("Entity types", ForgeRegistries.ENTITIES.getValues());
		print("Brewing recipes", BrewingRecipeRegistry.getRecipes());
		for (BiomeLoadingEvent biome : BIOMES.values()) {
			List<Object> added = new ArrayList<>(biome.getSpawns().getSpawner(EntityClassification.CREATURE));
			for (GenerationStage.Decoration stage : GenerationStage.Decoration.values())
				for (Supplier<ConfiguredFeature<?, ?>> feature : biome.getGeneration().getFeatures(stage))
					added.add(stage + ": " + feature.get());
			if (!added.isEmpty())
				print("Biome " + biome.getName(), added);
		}
	}

	private static void print(String title, Collection<?> values) {
		System.out.println(title + ":");
		for (Object value : values)
			System.out.println("  " + value);
	}

	/** Boots the mod once per JVM, as Forge would, and answers its @Mod object. */
	public static synchronized Object boot() throws Exception {
		if (mod != null)
			return mod;
		URL toml = LOADER.getResource("META-INF/mods.toml");
		// Only the first modId in the first mods.toml found is booted, unlike Forge, which loads
		// every mod in every mod file.
		Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new Scanner(toml.openStream(), "UTF-8").useDelimiter("\\A").next());
		if (!modId.find())
			throw new IllegalStateException("no modId in " + toml);
		URI root = URI.create(toml.toString().replace("META-INF/mods.toml", ""));
		Path base = "jar".equals(root.getScheme()) ? FileSystems.newFileSystem(root, Collections.emptyMap()).getPath("/") : Paths.get(root);
		ModFileScanData scan = new ModFileScanData();
		List<ResourceLocation> biomes = new ArrayList<>();
		// Biome events go to this fixed vanilla list plus each data/ns/worldgen/biome/name.json in
		// the mod, read as ns:name, unlike Minecraft, which fires one per biome in its registry.
		for (String name : VANILLA_BIOMES.split(" "))
			biomes.add(new ResourceLocation(name));
		for (Path file : Files.walk(base).sorted().collect(Collectors.toList())) {
			String name = base.relativize(file).toString().replace('\\', '/');
			// Classes are loaded without initialising and read by reflection, so only run-time
			// annotations are seen, unlike Forge, which scans class files with ASM; Minecraft and
			// Mojang packages are skipped.
			if (name.endsWith(".class") && !name.startsWith("net/minecraft") && !name.startsWith("com/mojang"))
				scan(scan, Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, LOADER));
			else if (name.matches("data/[^/]+/worldgen/biome/[^/]+\\.json"))
				biomes.add(new ResourceLocation(name.split("/")[1], name.substring(name.lastIndexOf('/') + 1, name.length() - 5)));
		}
		ModList.get().files.put(modId.group(1), new ModFileInfo(new ModFile(scan)));
		ModLoadingContext.get().activeNamespace = modId.group(1);
		ModLoadingContext.get().extension = new FMLJavaModLoadingContext();
		for (ModFileScanData.AnnotationData data : scan.getAnnotations()) {
			if (!data.getAnnotationType().equals(Type.getType(Mod.class)))
				continue;
			Class<?> type = Class.forName(data.getClassType().getClassName(), false, LOADER);
			if (type.getAnnotation(Mod.class).value().equals(modId.group(1)))
				mod = type.getConstructor().newInstance();
		}
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		// Only these three registry events are posted, unlike Forge, which fires one per registry;
		// after each, ObjectHolder fields are filled from that registry.
		register(bus, scan, Block.class, ForgeRegistries.BLOCKS);
		register(bus, scan, Item.class, ForgeRegistries.ITEMS);
		register(bus, scan, EntityType.class, ForgeRegistries.ENTITIES);
		bus.post(new FMLCommonSetupEvent());
		DeferredWorkQueue.WORK.forEach(Runnable::run);
		// Client setup follows common setup and the deferred work in the same run, unlike Forge,
		// which posts it only on a physical client.
		bus.post(new FMLClientSetupEvent());
		bus.post(new ModelRegistryEvent());
		for (ResourceLocation name : biomes) {
			BIOMES.put(name, new BiomeLoadingEvent(name));
			MinecraftForge.EVENT_BUS.post(BIOMES.get(name));
		}
		return mod;
	}

	private static void scan(ModFileScanData scan, Class<?> type) {
		for (Annotation annotation : type.getDeclaredAnnotations())
			scan.getAnnotations().add(new ModFileScanData.AnnotationData(Type.getType(annotation.annotationType()), Type.getType(type), null));
		for (Field field : type.getDeclaredFields())
			for (Annotation annotation : field.getDeclaredAnnotations())
				scan.getAnnotations().add(new ModFileScanData.AnnotationData(Type.getType(annotation.annotationType()), Type.getType(type), field.getName()));
	}

	@SuppressWarnings("unchecked")
	private static <T extends IForgeRegistryEntry<T>> void register(IEventBus bus, ModFileScanData scan, Class<?> type, IForgeRegistry<T> registry)
			throws Exception {
		bus.post(new RegistryEvent.Register<>((Class<T>) type, registry));
		for (ModFileScanData.AnnotationData data : scan.getAnnotations()) {
			if (data.getMemberName() == null || !data.getAnnotationType().equals(Type.getType(ObjectHolder.class)))
				continue;
			Field field = Class.forName(data.getClassType().getClassName(), true, LOADER).getDeclaredField(data.getMemberName());
			Object value = registry.getValue(new ResourceLocation(field.getAnnotation(ObjectHolder.class).value()));
			if (field.getType().isInstance(value))
				setStaticFinal(field, value);
		}
	}

	private static void setStaticFinal(Field field, Object value) throws Exception {
		Class<?> unsafeType = Class.forName("sun.misc.Unsafe");
		Field theUnsafe = unsafeType.getDeclaredField("theUnsafe");
		theUnsafe.setAccessible(true);
		Object unsafe = theUnsafe.get(null);
		Object base = unsafeType.getMethod("staticFieldBase", Field.class).invoke(unsafe, field);
		long offset = (Long) unsafeType.getMethod("staticFieldOffset", Field.class).invoke(unsafe, field);
		unsafeType.getMethod("putObject", Object.class, long.class, Object.class).invoke(unsafe, base, offset, value);
	}
}
