/*
 * Defines a tamable grass-eating creature mob for a Forge mod and wires it into game setup.
 * initElements builds the EntityType into the static entity field and queues that type and a spawn
 * egg for registration. On common setup, attributes are registered later and a ground placement
 * rule is set. A Forge-bus handler adds spawn entries to eleven named biomes, and a client-only
 * handler binds a renderer using Modelcapybara. Every step reads the shared static entity, so
 * initElements must run before setup, biome loading, model registration or any client spawn
 * packet.
 */
package welbevex.brazilianfields.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.HashMap;
import java.util.Map;

import welbevex.brazilianfields.BrazilianFieldsModElements;
import welbevex.brazilianfields.procedures.CapybaraEntityIsHurtProcedure;

import net.minecraft.block.Blocks;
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
import net.minecraft.entity.ai.goal.BreedGoal;
import net.minecraft.entity.ai.goal.EatGrassGoal;
import net.minecraft.entity.ai.goal.FollowParentGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.PanicGoal;
import net.minecraft.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.TemptGoal;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.network.IPacket;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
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
public class CapybaraEntity extends BrazilianFieldsModElements.ModElement {
	/**
	 * Stays null until initElements runs; every handler, the spawn egg, the client-spawn
	 * constructor and breeding read this shared value.
	 */
	public static EntityType entity = null;

	public CapybaraEntity(BrazilianFieldsModElements instance) {
		super(instance, 15);
		// ModelRegisterHandler goes on the mod bus, while this instance goes on the Forge bus so
		// that addFeatureToBiomes receives BiomeLoadingEvent.
		FMLJavaModLoadingContext.get().getModEventBus().register(new ModelRegisterHandler());
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void initElements() {
		// The builder makes a 1 by 1 entity type with tracking range 64 and update interval 3. The
		// custom client factory routes client spawns through the packet constructor of
		// CustomEntity.
		entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.CREATURE).setShouldReceiveVelocityUpdates(true)
				.setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220321_a(1f, 1f)).func_206830_a("capybara")
						.setRegistryName("capybara");
		// Registered through a supplier, so the type is read when registration runs and not when
		// this line runs.
		elements.entities.add(() -> entity);
		// The egg is built inside the lambda, so it captures whatever entity holds at registration
		// time, which is after the assignment above.
		elements.items.add(() -> new SpawnEggItem(entity, -10079488, -1, new Item.Properties().func_200916_a(ItemGroup.field_78026_f))
				.setRegistryName("capybara_spawn_egg"));
	}

	@SubscribeEvent
	public void addFeatureToBiomes(BiomeLoadingEvent event) {
		// Each check compares the event name to one fixed biome id; any match sets the flag, and
		// repeated matches leave it true.
		boolean biomeCriteria = false;
		if (new ResourceLocation("plains").equals(event.getName()))
			biomeCriteria = true;
		if (new ResourceLocation("forest").equals(event.getName()))
			biomeCriteria = true;
		if (new ResourceLocation("wooded_hills").equals(event.getName()))
			biomeCriteria = true;
		if (new ResourceLocation("jungle").equals(event.getName()))
			biomeCriteria = true;
		if (new ResourceLocation("jungle_hills").equals(event.getName()))
			biomeCriteria = true;
		if (new ResourceLocation("jungle_edge").equals(event.getName()))
			biomeCriteria = true;
		if (new ResourceLocation("flower_forest").equals(event.getName()))
			biomeCriteria = true;
		if (new ResourceLocation("modified_jungle").equals(event.getName()))
			biomeCriteria = true;
		if (new ResourceLocation("modified_jungle_edge").equals(event.getName()))
			biomeCriteria = true;
		if (new ResourceLocation("bamboo_jungle").equals(event.getName()))
			biomeCriteria = true;
		if (new ResourceLocation("bamboo_jungle_hills").equals(event.getName()))
			biomeCriteria = true;
		if (!biomeCriteria)
			return;
		// For example, loading "jungle" adds a CREATURE spawner with weight 10 and group size 4 to
		// 6; any biome outside the eleven listed gets nothing.
		event.getSpawns().getSpawner(EntityClassification.CREATURE).add(new MobSpawnInfo.Spawners(entity, 10, 4, 6));
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		// Attribute registration is deferred through DeferredWorkQueue instead of being called
		// inline in this setup event.
		DeferredWorkQueue.runLater(this::setupAttributes);
		// Placement needs the block below pos to have material field_151577_b and
		// func_226659_b_(pos, 0) to be above 8; both must hold.
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
				Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, (entityType, world, reason, pos, random) -> (world.func_180495_p(pos.func_177977_b())
						.func_185904_a() == Material.field_151577_b && world.func_226659_b_(pos, 0) > 8));
	}
	/**
	 * Kept as a separate object because it listens on the mod bus, while the outer instance
	 * listens on the Forge bus.
	 */
	private static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			// The renderer factory passes 1f to MobRenderer and returns the same texture for every
			// instance.
			RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> {
				return new MobRenderer(renderManager, new Modelcapybara(), 1f) {
					@Override
					public ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("brazilian_fields:textures/capivara.png");
					}
				};
			});
		}
	}

	private void setupAttributes() {
		// Starts from the MobEntity base map and sets four attributes to 0.3, 15, 8 and 3;
		// func_233813_a_ then builds the final map stored for entity.
		AttributeModifierMap.MutableAttribute ammap = MobEntity.func_233666_p_();
		ammap = ammap.func_233815_a_(Attributes.field_233821_d_, 0.3);
		ammap = ammap.func_233815_a_(Attributes.field_233818_a_, 15);
		ammap = ammap.func_233815_a_(Attributes.field_233826_i_, 8);
		ammap = ammap.func_233815_a_(Attributes.field_233823_f_, 3);
		GlobalEntityTypeAttributes.put(entity, ammap.func_233813_a_());
	}
	/**
	 * Entity logic for the mob: goals, sounds, damage handling, feeding and taming by hand,
	 * breeding, and the food list used by all of them.
	 */
	public static class CustomEntity extends TameableEntity {
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// Ignores the packet and builds from the static entity type, so it needs initElements
			// to have run on the client.
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			// Sets field_70728_aV to 0 and passes false to func_94061_f for every instance, no
			// matter which constructor is used.
			field_70728_aV = 0;
			func_94061_f(false);
		}

		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			// The superclass goals are added first, and then ten goals numbered 1 to 10.
			super.func_184651_r();
			this.field_70714_bg.func_75776_a(1, new PanicGoal(this, 1.2));
			this.field_70714_bg.func_75776_a(2, new RandomWalkingGoal(this, 1.0));
			this.field_70714_bg.func_75776_a(3, new LookRandomlyGoal(this));
			this.field_70714_bg.func_75776_a(4, new SwimGoal(this));
			this.field_70714_bg.func_75776_a(5, new RandomSwimmingGoal(this, 3.0, 40));
			this.field_70714_bg.func_75776_a(6, new BreedGoal(this, 1.0));
			this.field_70714_bg.func_75776_a(7, new EatGrassGoal(this));
			// The two tempt goals use field_203198_aQ and field_203214_jx, which are also in the
			// func_70877_b food list, so either item draws the mob and also counts as food.
			this.field_70714_bg.func_75776_a(8, new TemptGoal(this, 1.0,
					Ingredient.func_199804_a(new IItemProvider[] { new ItemStack(Blocks.field_203198_aQ, 1).func_77973_b() }), false));
			this.field_70714_bg.func_75776_a(9, new TemptGoal(this, 1.0,
					Ingredient.func_199804_a(new IItemProvider[] { new ItemStack(Blocks.field_203214_jx, 1).func_77973_b() }), false));
			this.field_70714_bg.func_75776_a(10, new FollowParentGoal(this, 0.8));
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_203100_e;
		}

		@Override
		public double func_70042_X() {
			// Adds 0.7 to whatever the superclass returns, whatever the entity's size.
			return super.func_70042_X() + 0.7;
		}

		/**
		 * Each sound is looked up in the Forge registry by a vanilla id at every call.
		 */
		@Override
		public SoundEvent func_184639_G() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.rabbit.hurt"));
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.wolf.ambient"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.rabbit.death"));
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// The procedure gets only the "entity" key and runs on every call, before the source
			// check, so it also runs when the damage is then rejected.
			Map<String, Object> dependencies = new HashMap<>();
			dependencies.put("entity", this);
			CapybaraEntityIsHurtProcedure.executeProcedure(dependencies);
			// Compared by identity: damage from field_76369_e returns false and never reaches the
			// superclass.
			if (source == DamageSource.field_76369_e) {
				return false;
			}
			return super.func_70097_a(source, amount);
		}

		@Override
		public ActionResultType func_230254_b_(PlayerEntity sourceentity, Hand hand) {
			// The result starts as the func_233537_a_ value for this side, and branches that set
			// nothing return it unchanged.
			ItemStack itemstack = sourceentity.func_184586_b(hand);
			ActionResultType retval = ActionResultType.func_233537_a_(this.field_70170_p.func_201670_d());
			Item item = itemstack.func_77973_b();
			// Spawn eggs always go to the superclass, before any taming or feeding logic.
			if (itemstack.func_77973_b() instanceof SpawnEggItem) {
				retval = super.func_230254_b_(sourceentity, hand);
			} else if (this.field_70170_p.func_201670_d()) {
				retval = (this.func_70909_n() && this.func_152114_e(sourceentity)) || this.func_70877_b(itemstack) ? ActionResultType
						.func_233537_a_(this.field_70170_p.func_201670_d()) : ActionResultType.PASS;
			} else {
				if (this.func_70909_n()) {
					// When tamed but the player is not the owner, nothing runs and the initial
					// value is returned.
					if (this.func_152114_e(sourceentity)) {
						// Owner feeding heals only below max health. An item that passes
						// func_219971_r heals by its own food value, and other listed food heals
						// 4.
						if (item.func_219971_r() && this.func_70877_b(itemstack)
								&& this.func_110143_aJ() < this.func_110138_aP()) {
							this.func_175505_a(sourceentity, itemstack);
							this.func_70691_i(item.func_219967_s().func_221466_a());
							retval = ActionResultType.func_233537_a_(this.field_70170_p.func_201670_d());
						} else if (this.func_70877_b(itemstack) && this.func_110143_aJ() < this.func_110138_aP()) {
							this.func_175505_a(sourceentity, itemstack);
							this.func_70691_i(4);
							retval = ActionResultType.func_233537_a_(this.field_70170_p.func_201670_d());
						} else {
							retval = super.func_230254_b_(sourceentity, hand);
						}
					}
				} else if (this.func_70877_b(itemstack)) {
					this.func_175505_a(sourceentity, itemstack);
					// Taming needs nextInt(3) to return 0, a 1 in 3 chance, and onAnimalTame to
					// return false. Any other outcome sends status byte 6 instead of 7.
					if (this.field_70146_Z.nextInt(3) == 0 && !net.minecraftforge.event.ForgeEventFactory.onAnimalTame(this, sourceentity)) {
						this.func_193101_c(sourceentity);
						this.field_70170_p.func_72960_a(this, (byte) 7);
					} else {
						this.field_70170_p.func_72960_a(this, (byte) 6);
					}
					// func_110163_bv runs after every feeding attempt, whether it succeeded or
					// failed.
					this.func_110163_bv();
					retval = ActionResultType.func_233537_a_(this.field_70170_p.func_201670_d());
				} else {
					// With a non-food item, func_110163_bv runs only when the superclass returns
					// SUCCESS or CONSUME.
					retval = super.func_230254_b_(sourceentity, hand);
					if (retval == ActionResultType.SUCCESS || retval == ActionResultType.CONSUME)
						this.func_110163_bv();
				}
			}
			return retval;
		}

		@Override
		public AgeableEntity func_241840_a(ServerWorld serverWorld, AgeableEntity ageable) {
			// The partner passed in is not read; the child is always a new instance from the
			// static type.
			CustomEntity retval = (CustomEntity) entity.func_200721_a(serverWorld);
			// The child is set up with SpawnReason.BREEDING, using the difficulty at its own block
			// position and null for the last two arguments.
			retval.func_213386_a(serverWorld, serverWorld.func_175649_E(new BlockPos(retval.func_233580_cy_())), SpawnReason.BREEDING, null, null);
			return retval;
		}
		/**
		 * Food test used by taming, healing and the client branch; a null stack is never food.
		 */
		public boolean func_70877_b(ItemStack stack) {
			if (stack == null)
				return false;
			// Each check makes a one-item stack only to get its item and compares by identity, so
			// stack count and NBT don't matter. Nine items match.
			if (new ItemStack(Blocks.field_150349_c, 1).func_77973_b() == stack.func_77973_b())
				return true;
			if (new ItemStack(Blocks.field_196554_aH, 1).func_77973_b() == stack.func_77973_b())
				return true;
			if (new ItemStack(Blocks.field_196804_gh, 1).func_77973_b() == stack.func_77973_b())
				return true;
			if (new ItemStack(Blocks.field_196805_gi, 1).func_77973_b() == stack.func_77973_b())
				return true;
			if (new ItemStack(Blocks.field_150395_bd, 1).func_77973_b() == stack.func_77973_b())
				return true;
			if (new ItemStack(Blocks.field_196651_dG, 1).func_77973_b() == stack.func_77973_b())
				return true;
			if (new ItemStack(Blocks.field_203198_aQ, 1).func_77973_b() == stack.func_77973_b())
				return true;
			if (new ItemStack(Blocks.field_203214_jx, 1).func_77973_b() == stack.func_77973_b())
				return true;
			if (new ItemStack(Items.field_203180_bP, 1).func_77973_b() == stack.func_77973_b())
				return true;
			return false;
		}
	}

	/**
	 * Block model with a 64 by 64 texture; the limb and head angles are recomputed every frame in
	 * func_225597_a_.
	 */
	public static class Modelcapybara extends EntityModel<Entity> {
		private final ModelRenderer body;
		private final ModelRenderer rotation;
		private final ModelRenderer body_sub_1;
		private final ModelRenderer head;
		private final ModelRenderer leg1;
		private final ModelRenderer leg2;
		private final ModelRenderer leg3;
		private final ModelRenderer leg4;
		public Modelcapybara() {
			field_78090_t = 64;
			field_78089_u = 64;
			body = new ModelRenderer(this);
			body.func_78793_a(0.0F, 10.0F, 1.0F);
			// Angles are in radians: 0.0873 is about 5 degrees, 1.4399 about 82.5, and -0.1745
			// about -10.
			setRotationAngle(body, 0.0873F, 0.0F, 0.0F);
			rotation = new ModelRenderer(this);
			rotation.func_78793_a(0.0F, 1.0F, 1.0F);
			// rotation is attached under body, and body_sub_1 under rotation, so the tilts add up
			// and the only body box is drawn through body.
			body.func_78792_a(rotation);
			setRotationAngle(rotation, 1.4399F, 0.0F, 0.0F);
			body_sub_1 = new ModelRenderer(this);
			body_sub_1.func_78793_a(0.0F, 1.2525F, -1.8524F);
			rotation.func_78792_a(body_sub_1);
			setRotationAngle(body_sub_1, -0.1745F, 0.0F, 0.0F);
			// The numbers before each box are its texture offset; the box is 10 by 16 by 8 at (-5,
			// -10, -7) relative to its pivot.
			body_sub_1.func_78784_a(28, 8).func_228303_a_(-5F, -10F, -7F, 10F, 16F, 8F, 0F, false);
			head = new ModelRenderer(this);
			head.func_78793_a(0.0F, 11F, -5F);
			head.func_78784_a(0, 0).func_228303_a_(-4F, -4F, -7F, 8F, 8F, 8F, 0F, false);
			// Two 1 by 1 by 2 boxes placed at x = 3 and x = -4 share the same texture offset.
			head.func_78784_a(16, 1).func_228303_a_(3F, -5F, -3F, 1F, 1F, 2F, 0F, false);
			head.func_78784_a(16, 1).func_228303_a_(-4F, -5F, -3F, 1F, 1F, 2F, 0F, false);
			head.func_78784_a(22, 42).func_228303_a_(-3F, -2F, -9F, 6F, 6F, 2F, 0F, false);
			head.func_78784_a(24, 43).func_228303_a_(-2F, -2F, -10F, 4F, 6F, 1F, 0F, false);
			leg1 = new ModelRenderer(this);
			leg1.func_78793_a(3F, 18F, 7F);
			// Each leg box gets a 0.1 grow, and the front legs carry an extra 3-high box above the
			// first one.
			leg1.func_78784_a(0, 16).func_228303_a_(-1F, 1F, -3F, 3F, 5F, 4F, 0.1F, false);
			leg2 = new ModelRenderer(this);
			leg2.func_78793_a(-3F, 18F, 7F);
			leg2.func_78784_a(0, 16).func_228303_a_(-2F, 1F, -3F, 3F, 5F, 4F, 0.1F, false);
			leg3 = new ModelRenderer(this);
			leg3.func_78793_a(3F, 18F, -5F);
			leg3.func_78784_a(0, 16).func_228303_a_(-1F, 0F, -2F, 3F, 6F, 4F, 0.1F, false);
			leg3.func_78784_a(0, 16).func_228303_a_(-1F, -3F, -2F, 3F, 3F, 4F, 0.1F, false);
			leg4 = new ModelRenderer(this);
			leg4.func_78793_a(-3F, 18F, -5F);
			leg4.func_78784_a(0, 16).func_228303_a_(-2F, 0F, -2F, 3F, 6F, 4F, 0.1F, false);
			leg4.func_78784_a(0, 16).func_228303_a_(-2F, -3F, -2F, 3F, 3F, 4F, 0.1F, false);
		}
		/**
		 * Only the top-level parts are rendered; the red, green, blue and alpha arguments are not
		 * passed on.
		 */
		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green,
				float blue, float alpha) {
			body.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			head.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			leg1.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			leg2.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			leg3.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			leg4.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}
		/**
		 * Writes x, y and z to the three angle fields of the part.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_225597_a_(Entity e, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// Dividing by 180/π turns degrees into radians; for example, a yaw of 90 gives about
			// 1.571.
			this.head.field_78796_g = netHeadYaw / (180F / (float) Math.PI);
			this.head.field_78795_f = headPitch / (180F / (float) Math.PI);
			// Legs at x = 3 (leg1, leg3) get the negated func_76134_b value and legs at x = -3 get
			// the positive one, so the two sides swing against each other, scaled by
			// limbSwingAmount.
			this.leg1.field_78795_f = MathHelper.func_76134_b(limbSwing * 1f) * -1f * limbSwingAmount;
			this.leg4.field_78795_f = MathHelper.func_76134_b(limbSwing * 1f) * 1f * limbSwingAmount;
			this.leg2.field_78795_f = MathHelper.func_76134_b(limbSwing * 1f) * 1f * limbSwingAmount;
			this.leg3.field_78795_f = MathHelper.func_76134_b(limbSwing * 1f) * -1f * limbSwingAmount;
		}
	}
}
