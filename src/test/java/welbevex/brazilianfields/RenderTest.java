/*
 * Checks the client renderers registered for the three creatures: each texture location and the
 * file behind it, and each model's pose after one animation call. Renderers are built from the
 * registered factories with a new EntityRendererManager. Model parts are private fields read by
 * name through reflection, and child parts are read by index. After the setup call with limb
 * values 0 and 1 and head angles YAW and PITCH, the tests compare head rotations in radians and
 * limb angles of plus or minus one.
 */
package welbevex.brazilianfields;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.lang.reflect.Field;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.StandInLauncher;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import welbevex.brazilianfields.entity.CapybaraEntity;
import welbevex.brazilianfields.entity.MicoLeaoDouradoEntity;
import welbevex.brazilianfields.entity.ToucanEntity;

class RenderTest {
	/**
	 * Angles are in degrees; RADIANS converts them, so YAW becomes about 0.7854.
	 */
	private static final float YAW = 45, PITCH = 30, RADIANS = (float) Math.PI / 180F;

	@BeforeAll
	static void boot() throws Exception {
		StandInLauncher.boot();
	}

	@Test
	void eachRendererUsesTheModsOwnTexture() {
		// Each name is checked both as the renderer's location and as a classpath resource.
		texture(CapybaraEntity.entity, "capivara.png");
		texture(MicoLeaoDouradoEntity.entity, "mico_leao.png");
		texture(ToucanEntity.entity, "tucano.png");
	}

	@Test
	void theCapybaraModelMovesItsLegsAndHead() throws Exception {
		EntityModel<?> model = animated(CapybaraEntity.entity);
		assertEquals(5, part(model, "head").cubeList.size());
		// The body's first child's first child must hold exactly one cube.
		assertEquals(1, part(part(part(model, "body"), 0), 0).cubeList.size());
		assertHead(model);
		// Legs alternate on field_78795_f: leg1 and leg3 at -1, leg2 and leg4 at 1.
		assertAngles(new float[] { -1, 1, -1, 1 }, model, "field_78795_f", "leg1", "leg2", "leg3", "leg4");
	}

	@Test
	void theMicoLeaoDouradoModelSwingsItsArms() throws Exception {
		EntityModel<?> model = animated(MicoLeaoDouradoEntity.entity);
		assertEquals(3, part(model, "body").cubeList.size());
		assertAngles(new float[] { -1, 1 }, model, "field_78795_f", "left_arm", "right_arm");
	}

	@Test
	void theToucanModelFlapsItsWingsAndTurnsItsHead() throws Exception {
		EntityModel<?> model = animated(ToucanEntity.entity);
		assertEquals(4, part(model, "head").cubeList.size());
		// One ModelRenderer is both a field and the right wing's first child, so the two reads
		// must be equal.
		assertEquals(part(model, "right_wing_sub_0"), part(part(model, "right_wing"), 0));
		assertHead(model);
		// Wings are checked on field_78808_h, with the right wing read through its sub part.
		assertAngles(new float[] { -1, 1 }, model, "field_78808_h", "left_wing", "right_wing_sub_0");
	}

	private static LivingRenderer<?, ?> renderer(EntityType<?> type) {
		IRenderFactory<?> factory = RenderingRegistry.entityRenderers.get(type);
		return (LivingRenderer<?, ?>) factory.createRenderFor(new EntityRendererManager());
	}

	private static void texture(EntityType<?> type, String file) {
		// The entity is null, so the texture cannot depend on it.
		ResourceLocation texture = renderer(type).func_110775_a(null);
		assertEquals("brazilian_fields:textures/" + file, texture.toString());
		// The resource path is built from func_110624_b and func_110623_a, so a missing file fails
		// with its name as the message.
		assertNotNull(RenderTest.class.getResource("/assets/" + texture.func_110624_b() + "/" + texture.func_110623_a()), file);
	}

	/** The renderer's model after one animation step: limb swing 0 at full amount, head turned by YAW and PITCH. */
	private static EntityModel<?> animated(EntityType<?> type) {
		EntityModel<?> model = renderer(type).func_217764_d();
		// The entity argument is null, so the setup must use only the numeric arguments.
		model.func_225597_a_(null, 0, 1, 0, YAW, PITCH);
		return model;
	}

	private static ModelRenderer part(Object model, String name) throws Exception {
		// getDeclaredField looks only in the model's own class, so a part declared in a superclass
		// would not be found.
		Field field = model.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (ModelRenderer) field.get(model);
	}

	private static ModelRenderer part(ModelRenderer parent, int child) {
		return parent.childModels.get(child);
	}

	private static void assertHead(EntityModel<?> model) throws Exception {
		// Yaw goes into field_78796_g and pitch into field_78795_f, each converted to radians and
		// checked within 1e-5.
		assertEquals(YAW * RADIANS, part(model, "head").field_78796_g, 1e-5);
		assertEquals(PITCH * RADIANS, part(model, "head").field_78795_f, 1e-5);
	}

	private static void assertAngles(float[] expected, EntityModel<?> model, String angle, String... parts) throws Exception {
		// getField finds only public fields, so angle must name a public float of ModelRenderer;
		// expected values and parts line up by index.
		for (int i = 0; i < parts.length; i++)
			assertEquals(expected[i], ModelRenderer.class.getField(angle).getFloat(part(model, parts[i])), 1e-5, parts[i]);
	}
}
