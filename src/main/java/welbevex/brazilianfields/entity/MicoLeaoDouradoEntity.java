/*
 * Registers a tameable jungle creature with Forge and supplies its behaviour, attributes, spawn
 * rules and client model. initElements must run first: it builds the EntityType into the static
 * entity field, which the spawn egg supplier, biome hook, placement rule, attribute setup,
 * renderer and CustomEntity read later. The constructor subscribes this element to the Forge bus
 * for BiomeLoadingEvent and a nested handler to the mod bus for ModelRegistryEvent, where a
 * MobRenderer pairs Modelmico_leao with one texture. Common setup queues the attribute map and
 * registers a ground placement rule. CustomEntity holds the per-mob logic: AI goals, sounds,
 * feeding, taming and breeding, which centre on the cashew item.
 */
package welbevex.brazilianfields.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import welbevex.brazilianfields.BrazilianFieldsModElements;
import welbevex.brazilianfields.item.CashewItem;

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
import net.minecraft.entity.ai.goal.BreakBlockGoal;
import net.minecraft.entity.ai.goal.BreedGoal;
import net.minecraft.entity.ai.goal.EatGrassGoal;
import net.minecraft.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.TemptGoal;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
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
import net.minecraftforge.event.ForgeEventFactory;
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
public class MicoLeaoDouradoEntity extends BrazilianFieldsModElements.ModElement {
	/**
	 * Null until initElements assigns it; anything that reads it earlier, such as the packet
	 * constructor or the biome hook, would get null.
	 */
	public static EntityType entity = null;
	public MicoLeaoDouradoEntity(BrazilianFieldsModElements instance) {
		super(instance, 16);
		// Two buses: the nested handler goes on the mod bus for model registration, while this
		// element goes on the Forge bus so addFeatureToBiomes receives BiomeLoadingEvent.
		FMLJavaModLoadingContext.get().getModEventBus().register(new ModelRegisterHandler());
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void initElements() {
		// Builds the CREATURE type with a tracking range of 64, an update interval of 3, velocity
		// updates on, a 0.6f by 0.6f size, and the packet constructor as client factory; the same
		// id is used for the built type and the registry name.
		entity = (EntityType.Builder.<MicoLeaoDouradoEntity.CustomEntity>func_220322_a(MicoLeaoDouradoEntity.CustomEntity::new, EntityClassification.CREATURE)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)

				.setCustomClientFactory(MicoLeaoDouradoEntity.CustomEntity::new).func_220321_a(0.6f, 0.6f)).func_206830_a("mico_leao_dourado").setRegistryName("mico_leao_dourado");
		// The suppliers read entity only when invoked, so the spawn egg gets the type built just
		// above; each call of the egg supplier makes a new SpawnEggItem with two fixed colour
		// ints.
		elements.entities.add(() -> entity);
		elements.items.add(() -> new SpawnEggItem(entity, -10079488, -3368704, new Item.Properties().func_200916_a(ItemGroup.field_78026_f))
				.setRegistryName("mico_leao_dourado_spawn_egg"));
	}

	@SubscribeEvent
	public void addFeatureToBiomes(BiomeLoadingEvent event) {
		// Five independent checks set the flag; names given without a namespace fall in the
		// minecraft namespace, so only those vanilla jungle variants match and every other biome
		// returns early.
		boolean biomeCriteria = false;


		if (new ResourceLocation("jungle").equals(event.getName()))
			biomeCriteria = true;

		if (new ResourceLocation("jungle_hills").equals(event.getName()))
			biomeCriteria = true;

		if (new ResourceLocation("jungle_edge").equals(event.getName()))
			biomeCriteria = true;

		if (new ResourceLocation("modified_jungle").equals(event.getName()))
			biomeCriteria = true;

		if (new ResourceLocation("modified_jungle_edge").equals(event.getName()))
			biomeCriteria = true;


		if (!biomeCriteria)
			return;
		// Adds one CREATURE spawner with weight 10 and group size 4 to 6, so a matching biome may
		// spawn between 4 and 6 of these at once.
		event.getSpawns().getSpawner(EntityClassification.CREATURE).add(new MobSpawnInfo.Spawners(entity, 10, 4, 6));
	}
	@Override
	public void init(FMLCommonSetupEvent event) {
		// DeferredWorkQueue runs setupAttributes later on the main thread instead of inside the
		// parallel common setup.
		DeferredWorkQueue.runLater(this::setupAttributes);
		// Ground placement over the MOTION_BLOCKING_NO_LEAVES heightmap; the spot passes only if
		// the block state at pos.func_177977_b() has Material.field_151577_b and
		// world.func_226659_b_(pos, 0) is above 8, so a value of 8 fails and 9 passes.
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
				Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, (entityType, world, reason, pos, random) -> (
						(world.func_180495_p(pos.func_177977_b()).func_185904_a() == Material.field_151577_b
						&& world.func_226659_b_(pos, 0) > 8)));
	}

	private static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			// The factory gives each renderer a fresh Modelmico_leao and a 0.5f shadow size.
			RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> {
				return new MobRenderer(renderManager, new MicoLeaoDouradoEntity.Modelmico_leao(), 0.5f) {
					@Override
					public ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("brazilian_fields:textures/mico_leao.png");
					}
				};
			});
		}
	}

	private void setupAttributes() {
		// Starts from MobEntity's base builder and overrides four attributes with 0.4, 8, 0 and 3;
		// each call returns the builder, so the reassignments keep one chain.
		AttributeModifierMap.MutableAttribute ammma = MobEntity.func_233666_p_();
		ammma = ammma.func_233815_a_(Attributes.field_233821_d_, 0.4);
		ammma = ammma.func_233815_a_(Attributes.field_233818_a_, 8);
		ammma = ammma.func_233815_a_(Attributes.field_233826_i_, 0);
		ammma = ammma.func_233815_a_(Attributes.field_233823_f_, 3);
		// Registers the finished map under entity, so it must run after initElements has set that
		// field.
		GlobalEntityTypeAttributes.put(entity, ammma.func_233813_a_());
	}
	public static class CustomEntity extends TameableEntity {
		/**
		 * Used as the client factory when the spawn packet arrives; it ignores the packet and
		 * builds from the static entity.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<MicoLeaoDouradoEntity.CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
		}

		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			this.field_70714_bg.func_75776_a(1, new RandomWalkingGoal(this, 1));
			this.field_70714_bg.func_75776_a(2, new LookRandomlyGoal(this));
			this.field_70714_bg.func_75776_a(3, new SwimGoal(this));
			this.field_70714_bg.func_75776_a(4, new LeapAtTargetGoal(this, 0.5f));
			this.field_70714_bg.func_75776_a(5, new EatGrassGoal(this));
			// Targets the block from Blocks.field_150375_by; the default-state round trip returns
			// that same block.
			this.field_70714_bg.func_75776_a(6, new BreakBlockGoal(Blocks.field_150375_by.func_176223_P().func_177230_c(), this, 1, 4));
			this.field_70714_bg.func_75776_a(7, new BreedGoal(this, 1));
			// Tempts with the cashew item only, through a one-item Ingredient.
			this.field_70714_bg.func_75776_a(8, new TemptGoal(this, 1,
					Ingredient.func_199804_a(new IItemProvider[] { new ItemStack(CashewItem.block, 1).func_77973_b() }), false));
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			// Both sounds are looked up by registry name on each call rather than cached.
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
		}

		@Override
		public ActionResultType func_230254_b_(PlayerEntity sourceentity, Hand hand) {
			ItemStack itemstack = sourceentity.func_184586_b(hand);
			ActionResultType retval = ActionResultType.func_233537_a_(this.field_70170_p.func_201670_d());
			Item item = itemstack.func_77973_b();
			if (itemstack.func_77973_b() instanceof SpawnEggItem) {
				retval = super.func_230254_b_(sourceentity, hand);
			} else if (this.field_70170_p.func_201670_d()) {
				retval = this.func_70909_n() && this.func_152114_e(sourceentity) || this.func_70877_b(itemstack)
						? ActionResultType.func_233537_a_(this.field_70170_p.func_201670_d())
						: ActionResultType.PASS;
			} else {
				// If func_70909_n() holds but func_152114_e fails, no branch reassigns retval, so
				// the value set before the if chain is returned.
				if (this.func_70909_n()) {
					if (this.func_152114_e(sourceentity)) {
						// An item passing func_219971_r heals by its own func_219967_s amount; a
						// cashew failing that check heals a fixed 4; both require health below its
						// maximum, else the superclass decides.
						if (item.func_219971_r() && this.func_70877_b(itemstack) && this.func_110143_aJ() < this.func_110138_aP()) {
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
					// Each cashew fed has a one in three chance, and taming also needs
					// onAnimalTame to return false; state 7 is broadcast on success and 6
					// otherwise.
					if (this.field_70146_Z.nextInt(3) == 0 && !ForgeEventFactory.onAnimalTame(this, sourceentity)) {
						this.func_193101_c(sourceentity);
						this.field_70170_p.func_72960_a(this, (byte) 7);
					} else {
						this.field_70170_p.func_72960_a(this, (byte) 6);
					}
					// Called after either outcome, so feeding a cashew always reaches
					// func_110163_bv.
					this.func_110163_bv();
					retval = ActionResultType.func_233537_a_(this.field_70170_p.func_201670_d());
				} else {
					retval = super.func_230254_b_(sourceentity, hand);
					// func_110163_bv runs only when the superclass reports SUCCESS or CONSUME, not
					// on PASS or FAIL.
					if (retval == ActionResultType.SUCCESS || retval == ActionResultType.CONSUME)
						this.func_110163_bv();
				}
			}
			return retval;
		}

		@Override
		public AgeableEntity func_241840_a(ServerWorld serverWorld, AgeableEntity ageable) {
			CustomEntity retval = (CustomEntity) entity.func_200721_a(serverWorld);
			retval.func_213386_a(serverWorld, serverWorld.func_175649_E(new BlockPos(retval.func_233580_cy_())), SpawnReason.BREEDING,
					null, null);
			return retval;
		}

		/**
		 * Null gives false; otherwise items are compared by identity, so stack size and tags do
		 * not matter and only the cashew item returns true.
		 */
		public boolean func_70877_b(ItemStack stack) {
			if (stack == null)
				return false;
			if (new ItemStack(CashewItem.block, 1).func_77973_b() == stack.func_77973_b())
				return true;
			return false;
		}

	}
	/**
	 * Both texture dimensions are 64; each part gets a pivot and then boxes cut at the given
	 * texture offsets.
	 */
	public static class Modelmico_leao extends EntityModel<Entity> {
		private final ModelRenderer left_foot;
		private final ModelRenderer right_foot;
		private final ModelRenderer left_thigh;
		private final ModelRenderer right_thigh;
		private final ModelRenderer body;
		private final ModelRenderer left_arm;
		private final ModelRenderer right_arm;
		private final ModelRenderer head;
		private final ModelRenderer left_leg;
		private final ModelRenderer right_leg;
		public Modelmico_leao() {
			field_78090_t = 64;
			field_78089_u = 64;
			// The feet and thighs get only a pivot and no boxes.
			left_foot = new ModelRenderer(this);
			left_foot.func_78793_a(-3.0F, 14.5F, 4.2F);
			right_foot = new ModelRenderer(this);
			right_foot.func_78793_a(3.0F, 14.5F, 4.2F);
			left_thigh = new ModelRenderer(this);
			left_thigh.func_78793_a(-3.0F, 16.0F, 2.5F);
			right_thigh = new ModelRenderer(this);
			right_thigh.func_78793_a(3.0F, 16.0F, 2.5F);
			body = new ModelRenderer(this);
			body.func_78793_a(0.0F, 16.0F, 7.0F);
			// Three body boxes share one pivot: a front block, a thin 2 by 1 by 6 piece behind,
			// and a middle block.
			body.func_78784_a(0, 12).func_228303_a_(-3.0F, 0.0F, -10.0F, 6.0F, 6.0F, 5.0F, 0.0F, false);
			body.func_78784_a(19, 6).func_228303_a_(-1.0F, 2.0F, 1.0F, 2.0F, 1.0F, 6.0F, 0.0F, false);
			body.func_78784_a(0, 0).func_228303_a_(-3.0F, 1.0F, -5.0F, 6.0F, 5.0F, 6.0F, 0.0F, false);
			left_arm = new ModelRenderer(this);
			left_arm.func_78793_a(-3.0F, 17.0F, -3.0F);
			left_arm.func_78784_a(0, 33).func_228303_a_(-1.0F, 0.0F, -1.0F, 2.0F, 7.0F, 2.0F, 0.0F, false);
			right_arm = new ModelRenderer(this);
			right_arm.func_78793_a(3.0F, 17.0F, -3.0F);
			right_arm.func_78784_a(26, 31).func_228303_a_(-1.0F, 0.0F, -1.0F, 2.0F, 7.0F, 2.0F, 0.0F, false);
			head = new ModelRenderer(this);
			head.func_78793_a(0.0F, 16.5F, -3.0F);
			head.func_78784_a(19, 20).func_228303_a_(-3.5F, -3.0F, -4.0F, 7.0F, 6.0F, 4.0F, 0.0F, false);
			// The second head box has zero depth, making a flat 9 by 8 plane.
			head.func_78784_a(0, 24).func_228303_a_(-4.5F, -4.0F, -3.0F, 9.0F, 8.0F, 0.0F, 0.0F, false);
			left_leg = new ModelRenderer(this);
			left_leg.func_78793_a(-3.0F, 17.0F, -3.0F);
			// Legs share the arm pivots but their boxes start at z 7, so they sit behind the arms
			// yet rotate about the same points.
			left_leg.func_78784_a(30, 0).func_228303_a_(-1.0F, 0.0F, 7.0F, 2.0F, 7.0F, 2.0F, 0.0F, false);
			right_leg = new ModelRenderer(this);
			right_leg.func_78793_a(3.0F, 17.0F, -3.0F);
			// Reuses the right arm's texture offset of 26, 31, so both parts draw the same texture
			// area.
			right_leg.func_78784_a(26, 31).func_228303_a_(-1.0F, 0.0F, 7.0F, 2.0F, 7.0F, 2.0F, 0.0F, false);
		}
		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
			// Each part renders with the shared light and overlay; the colour arguments are not
			// forwarded.
			left_foot.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			right_foot.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			left_thigh.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			right_thigh.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			body.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			left_arm.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			right_arm.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			head.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			left_leg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			right_leg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}
		/**
		 * Writes the three rotation fields straight onto the given part.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}
		@Override
		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// Both arms get the same MathHelper.func_76134_b value times limbSwingAmount with
			// opposite signs, so they swing against each other; at limbSwingAmount 0 both angles
			// are 0, and the legs are never rotated.
			right_arm.field_78795_f = MathHelper.func_76134_b(limbSwing * 1F) * 1F * limbSwingAmount;
			left_arm.field_78795_f = MathHelper.func_76134_b(limbSwing * 1F) * -1F * limbSwingAmount;
		}
	}
}
