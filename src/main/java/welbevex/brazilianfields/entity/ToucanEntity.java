/*
 * Defines a flying, breedable jungle animal and wires it into Forge: the element constructor hooks
 * model registration onto the mod bus and biome spawning onto the game bus. initElements builds
 * the shared static entity type and its spawn egg. init then queues the attribute setup and
 * registers a spawn placement rule. CustomEntity holds the behaviour, and Modeltoucan_animated
 * supplies the geometry and flapping animation used by the client renderer. Everything reads the
 * static entity field, so initElements must run before any spawning, rendering or attribute
 * registration.
 */
package welbevex.brazilianfields.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.Random;

import welbevex.brazilianfields.BrazilianFieldsModElements;
import welbevex.brazilianfields.block.AcaiGrowedBlock;
import welbevex.brazilianfields.item.AcaiBerryItem;
import welbevex.brazilianfields.item.AcaiIceCreamItem;
import welbevex.brazilianfields.item.AcaiJuiceItem;
import welbevex.brazilianfields.item.CashewItem;

import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.entity.ai.controller.FlyingMovementController;
import net.minecraft.entity.ai.goal.BreakBlockGoal;
import net.minecraft.entity.ai.goal.BreedGoal;
import net.minecraft.entity.ai.goal.FollowParentGoal;
import net.minecraft.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.network.IPacket;
import net.minecraft.pathfinding.FlyingPathNavigator;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.biome.MobSpawnInfo;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DeferredWorkQueue;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

@BrazilianFieldsModElements.ModElement.Tag
public class ToucanEntity extends BrazilianFieldsModElements.ModElement {
	/**
	 * Shared entity type, null until initElements assigns it. The packet constructor, renderer,
	 * spawn rules, attributes and breeding all dereference it.
	 */
	public static EntityType entity = null;
	public ToucanEntity(BrazilianFieldsModElements instance) {
		super(instance, 18);
		// The model handler listens on the mod bus, where ModelRegistryEvent is posted. This
		// instance goes on the game bus so addFeatureToBiomes receives BiomeLoadingEvent.
		FMLJavaModLoadingContext.get().getModEventBus().register(new ModelRegisterHandler());
		MinecraftForge.EVENT_BUS.register(this);
	}

	public void initElements() {
		// The type is built once; the client factory lets the client side construct the entity
		// from a spawn packet through the packet constructor below.
		entity = EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.CREATURE).setShouldReceiveVelocityUpdates(true)
				.setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220321_a(0.6f, 1.1f).func_206830_a("toucan")
						.setRegistryName("toucan");
		// Suppliers defer reading entity until registration runs, by which point this method has
		// filled it.
		elements.entities.add(() -> entity);
		elements.items
				.add(() -> new SpawnEggItem(entity, -16777216, -3355444, new Item.Properties().func_200916_a(ItemGroup.field_78026_f)).setRegistryName("toucan_spawn_egg"));
	}

	/**
	 * Adds the entity to creature spawns of seven jungle-family biomes. Any other biome leaves the
	 * event untouched.
	 */
	@SubscribeEvent
	public void addFeatureToBiomes(BiomeLoadingEvent event) {
		// Each comparison only sets the flag, never clears it, so one match among the seven names
		// is enough.
		boolean biomeCriteria = false;
		if (new ResourceLocation("jungle").equals(event.getName())) {
			biomeCriteria = true;
		}
		if (new ResourceLocation("jungle_hills").equals(event.getName())) {
			biomeCriteria = true;
		}
		if (new ResourceLocation("jungle_edge").equals(event.getName())) {
			biomeCriteria = true;
		}
		if (new ResourceLocation("modified_jungle").equals(event.getName())) {
			biomeCriteria = true;
		}
		if (new ResourceLocation("modified_jungle_edge").equals(event.getName())) {
			biomeCriteria = true;
		}
		if (new ResourceLocation("bamboo_jungle").equals(event.getName())) {
			biomeCriteria = true;
		}
		if (new ResourceLocation("bamboo_jungle_hills").equals(event.getName())) {
			biomeCriteria = true;
		}
		if (!biomeCriteria)
			return;
		// MobSpawnInfo.Spawners takes weight, minimum and maximum group size, so a qualifying
		// biome gets weight 12 with groups of 4 to 6.
		event.getSpawns().getSpawner(EntityClassification.CREATURE).add(new MobSpawnInfo.Spawners(entity, 12, 4, 6));
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		// Attribute registration is queued rather than run inline, so it executes later on the
		// main thread instead of inside the parallel setup event.
		DeferredWorkQueue.runLater(this::setupAttributes);
		// The placement predicate allows a spawn only when the block below pos has one specific
		// material and the light value read at pos is greater than 8; a reading of exactly 8 is
		// rejected.
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> (world.func_180495_p(pos.func_177977_b()).func_185904_a() == Material.field_151577_b
						&& world.func_226659_b_(pos, 0) > 8));
	}

	private static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			// Client-only: builds a mob renderer with a 0.5 shadow size that always returns the
			// same texture regardless of which entity is drawn.
			RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> {
				return new MobRenderer(renderManager, new Modeltoucan_animated(), 0.5f) {
					@Override
					public ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("brazilian_fields:textures/tucano.png");
					}
				};
			});
		}
	}

	/**
	 * Starts from the base mob attribute builder and sets five attribute values, then stores the
	 * finished map for the entity type. Entities of this type need that map before they are
	 * created, which is why init queues this method.
	 */
	private void setupAttributes() {
		AttributeModifierMap.MutableAttribute ammma = MobEntity.func_233666_p_();
		ammma = ammma.func_233815_a_(Attributes.field_233821_d_, 0.3);
		ammma = ammma.func_233815_a_(Attributes.field_233818_a_, 8);
		ammma = ammma.func_233815_a_(Attributes.field_233826_i_, 0);
		ammma = ammma.func_233815_a_(Attributes.field_233823_f_, 3);
		ammma = ammma.func_233815_a_(Attributes.field_233822_e_, 0.3);
		GlobalEntityTypeAttributes.put(entity, ammma.func_233813_a_());
	}

	/**
	 * Animal subclass, so it gains breeding and growth. Flight comes from swapping in a flying
	 * movement controller and navigator and keeping gravity off every tick.
	 */
	public static class CustomEntity extends AnimalEntity {
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// Client-side construction ignores the packet and reuses the static type, so it
			// depends on initElements having already run.
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			// Sets the experience value to 1 and explicitly leaves the AI enabled.
			field_70728_aV = 1;
			func_94061_f(false);
			// Replaces the ground controller and navigator so paths and moves are planned in three
			// dimensions.
			this.field_70765_h = new FlyingMovementController(this, 10, true);
			this.field_70699_by = new FlyingPathNavigator(this, this.field_70170_p);
		}

		@Override
		public IPacket<?> func_213297_N() {
			// Uses Forge's spawn packet so the custom client factory can rebuild the entity on the
			// client.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		/**
		 * Goals registered with lower numbers take priority, so following a parent and breeding
		 * win over wandering, looking, swimming, leaping and breaking blocks.
		 */
		protected void func_184651_r() {
			super.func_184651_r();
			this.field_70714_bg.func_75776_a(1, new FollowParentGoal(this, 0.8));
			this.field_70714_bg.func_75776_a(2, new BreedGoal(this, 1));
			this.field_70714_bg.func_75776_a(3, new RandomWalkingGoal(this, 0.8));
			// Flying wander: picks a random target up to 16 blocks away on every axis
			this.field_70714_bg.func_75776_a(4, new RandomWalkingGoal(this, 2, 20) {
				// Each axis offset is (nextFloat*2-1)*16, which spans from -16 up to just under
				// 16. For example, nextFloat 0.75 gives 0.5*16 = 8, putting the target 8 blocks
				// from the current position on that axis.
				protected Vector3d func_190864_f() {
					Random random = CustomEntity.this.func_70681_au();
					double dir_x = CustomEntity.this.func_226277_ct_() + (random.nextFloat() * 2 - 1) * 16;
					double dir_y = CustomEntity.this.func_226278_cu_() + (random.nextFloat() * 2 - 1) * 16;
					double dir_z = CustomEntity.this.func_226281_cx_() + (random.nextFloat() * 2 - 1) * 16;
					return new Vector3d(dir_x, dir_y, dir_z);
				}
			});
			this.field_70714_bg.func_75776_a(5, new LookRandomlyGoal(this));
			this.field_70714_bg.func_75776_a(6, new SwimGoal(this));
			this.field_70714_bg.func_75776_a(7, new LeapAtTargetGoal(this, 0.5f));
			// Targets the block held by AcaiGrowedBlock, using its default state to reach the
			// block object.
			this.field_70714_bg.func_75776_a(8, new BreakBlockGoal(AcaiGrowedBlock.block.func_176223_P().func_177230_c(), this, 1, 5));
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		@Override
		public SoundEvent func_184639_G() {
			// All four sounds are looked up in the Forge sound registry by name on every call
			// rather than being cached.
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.parrot.ambient"));
		}

		@Override
		public void func_180429_a(BlockPos pos, BlockState blockIn) {
			// The step hook plays a quiet flapping sound (volume 0.15, pitch 1) instead of a
			// footstep.
			func_184185_a(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.parrot.fly")), 0.15f, 1);
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.parrot.hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.parrot.death"));
		}

		@Override
		public boolean func_225503_b_(float distance, float damageMultiplier) {
			// Returning false for every fall makes the entity take no fall damage.
			return false;
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// One specific damage source is refused before the superclass sees it, so that source
			// never hurts the entity.
			if (source == DamageSource.field_76379_h) {
				return false;
			}
			return super.func_70097_a(source, amount);
		}

		/**
		 * Left empty so the superclass fall-state tracking never runs, which keeps fall distance
		 * from building up.
		 */
		protected void func_184231_a(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
		}

		// Always keeps gravity disabled, whatever value is requested
		@Override
		public void func_189654_d(boolean ignored) {
			super.func_189654_d(true);
		}

		@Override
		public void func_70636_d() {
			super.func_70636_d();
			// Reasserting no-gravity after each tick's superclass update keeps the entity airborne
			// even if something else turns gravity back on during that tick.
			func_189654_d(true);
		}

		@Override
		public AgeableEntity func_241840_a(ServerWorld serverWorld, AgeableEntity ageable) {
			// The child is created from the shared type and initialised with SpawnReason.BREEDING
			// and the local difficulty for its position; both the spawn data and the tag are
			// passed as null.
			CustomEntity retval = (CustomEntity) entity.func_200721_a(serverWorld);
			retval.func_213386_a(serverWorld, serverWorld.func_175649_E(new BlockPos(retval.func_233580_cy_())), SpawnReason.BREEDING,
					null, null);
			return retval;
		}

		@Override
		public boolean func_70877_b(ItemStack stack) {
			// A null stack is rejected. Otherwise the stack's item is compared by identity against
			// seven items, wrapping each in a fresh one-item stack only to read its item back.
			if (stack == null)
				return false;
			if ((new ItemStack(AcaiBerryItem.block, 1)).func_77973_b() == stack.func_77973_b())
				return true;
			if ((new ItemStack(AcaiJuiceItem.block, 1)).func_77973_b() == stack.func_77973_b())
				return true;
			if ((new ItemStack(AcaiGrowedBlock.block, 1)).func_77973_b() == stack.func_77973_b())
				return true;
			if ((new ItemStack(AcaiIceCreamItem.block, 1)).func_77973_b() == stack.func_77973_b())
				return true;
			if ((new ItemStack(CashewItem.block, 1)).func_77973_b() == stack.func_77973_b())
				return true;
			if ((new ItemStack(Items.field_151034_e, 1)).func_77973_b() == stack.func_77973_b())
				return true;
			if ((new ItemStack(Items.field_222112_pR, 1)).func_77973_b() == stack.func_77973_b())
				return true;
			return false;
		}
	}

	/**
	 * Texture space is 32 by 32. Parts are placed in model units, and child parts are drawn
	 * through their parents.
	 */
	public static class Modeltoucan_animated extends EntityModel<Entity> {
		private final ModelRenderer head;
		private final ModelRenderer feather;
		private final ModelRenderer body;
		private final ModelRenderer body_r1;
		private final ModelRenderer tail;
		private final ModelRenderer left_wing;
		private final ModelRenderer left_leg;
		private final ModelRenderer right_leg;
		private final ModelRenderer right_wing;
		private final ModelRenderer right_wing_sub_0;

		public Modeltoucan_animated() {
			field_78090_t = 32;
			field_78089_u = 32;

			head = new ModelRenderer(this);
			head.func_78793_a(0.0F, 16.0F, -0.5F);
			head.func_78784_a(2, 2).func_228303_a_(-1.0F, -2.5F, -2.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);
			head.func_78784_a(5, 13).func_228303_a_(-1.0F, -2.5F, 0.0F, 2.0F, 3.0F, 1.0F, 0.0F, false);
			head.func_78784_a(19, 19).func_228303_a_(-1.0F, -2.5F, -6.0F, 2.0F, 2.0F, 4.0F, 0.0F, false);
			head.func_78784_a(11, 1).func_228303_a_(-1.0F, -3.5F, -2.0F, 2.0F, 1.0F, 3.0F, 0.0F, false);

			feather = new ModelRenderer(this);
			feather.func_78793_a(0.0F, -1.5F, -2.0F);
			// Attaching the feather to the head makes it follow the head's yaw and pitch.
			head.func_78792_a(feather);
			setRotationAngle(feather, -0.2618F, 0.0F, 0.0F);

			body = new ModelRenderer(this);
			body.func_78793_a(0.0F, 16.5F, -1.0F);

			body_r1 = new ModelRenderer(this);
			body_r1.func_78793_a(0.0F, 3.0F, 1.0F);
			// body_r1 carries the tilted box, so the body itself keeps zero rotation while its
			// child is rotated by 0.3054 radians.
			body.func_78792_a(body_r1);
			setRotationAngle(body_r1, 0.3054F, 0.0F, 0.0F);
			body_r1.func_78784_a(2, 8).func_228303_a_(-1.5F, -3.0F, -1.5F, 3.0F, 6.0F, 3.0F, 0.0F, false);

			tail = new ModelRenderer(this);
			tail.func_78793_a(0.0F, 21.1F, 1.2F);
			setRotationAngle(tail, 0.3927F, 0.0F, 0.0F);
			tail.func_78784_a(22, 1).func_228303_a_(-1.5F, -1.0F, 1.0F, 3.0F, 4.0F, 1.0F, 0.0F, false);

			left_wing = new ModelRenderer(this);
			left_wing.func_78793_a(-1.5F, 16.9F, -0.8F);
			left_wing.func_78784_a(19, 8).func_228303_a_(-0.5F, 0.0F, -1.5F, 1.0F, 5.0F, 3.0F, 0.0F, false);

			left_leg = new ModelRenderer(this);
			left_leg.func_78793_a(-1.0F, 22.0F, -1.0F);
			left_leg.func_78784_a(14, 18).func_228303_a_(-0.5F, 0.0F, 1.5F, 1.0F, 2.0F, 1.0F, 0.0F, false);

			right_leg = new ModelRenderer(this);
			right_leg.func_78793_a(1.0F, 22.0F, -1.0F);
			right_leg.func_78784_a(14, 18).func_228303_a_(-0.5F, 0.0F, 1.5F, 1.0F, 2.0F, 1.0F, 0.0F, false);

			right_wing = new ModelRenderer(this);
			right_wing.func_78793_a(2.0F, 17.0F, 0.0F);

			right_wing_sub_0 = new ModelRenderer(this);
			right_wing_sub_0.func_78793_a(-0.5F, 0.0F, 0.0F);
			// The right wing's box sits on a child part, and the animation rotates that child
			// rather than right_wing. The final true mirrors the texture for this side.
			right_wing.func_78792_a(right_wing_sub_0);
			right_wing_sub_0.func_78784_a(19, 8).func_228303_a_(-0.5F, -0.1F, -2.3F, 1.0F, 5.0F, 3.0F, 0.0F, true);
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue,
				float alpha) {
			// Only the seven top-level parts are rendered. Feather, body_r1 and right_wing_sub_0
			// are drawn through their parents, and the colour and alpha arguments are not passed
			// on.
			head.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			body.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			tail.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			left_wing.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			left_leg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			right_leg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			right_wing.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}

		/**
		 * Sets all three rotation angles at once, in radians.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_225597_a_(Entity e, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// Dividing degrees by 180/π converts them to radians, so a head yaw of 90 becomes
			// about 1.5708.
			this.head.field_78796_g = netHeadYaw / (180F / (float) Math.PI);
			this.head.field_78795_f = headPitch / (180F / (float) Math.PI);
			// The two wings take opposite signs of cos(limbSwing)*limbSwingAmount, so they flap as
			// mirror images. With limbSwing 0 and amount 1, the left wing rolls to -1 and the
			// right wing to +1. An amount of 0 leaves both wings flat.
			this.left_wing.field_78808_h = MathHelper.func_76134_b(limbSwing * 1F) * -1F * limbSwingAmount;
			this.right_wing_sub_0.field_78808_h = MathHelper.func_76134_b(limbSwing * 1F) * 1F * limbSwingAmount;
		}
	}
}
