/*
 * Tests that every extension and method subtype survives a save to in-memory H2 and a reload, and
 * that parent links and stored column values are right. It also checks that the model round-trips
 * through JSON. All tests share one factory, and save clears the persistence context after each
 * commit so that later lookups read from the database. column reads raw values by native query to
 * check how enums are stored.
 */
package com.ai.bmg.biz_identifier.model;

import static org.junit.Assert.*;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.exc.InvalidTypeIdException;

import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import org.junit.Test;

public class ModelTest {
	/**
	 * Created once for the class, so the schema is generated once and every test writes into the
	 * same database.
	 */
	private static final EntityManagerFactory emf = Persistence.createEntityManagerFactory("biz_identifier",
			Map.of("javax.persistence.jdbc.url", "jdbc:h2:mem:test",
					"javax.persistence.schema-generation.database.action", "create"));
	private final EntityManager em = emf.createEntityManager();

	private void save(Object entity) {
		em.getTransaction().begin();
		em.persist(entity);
		em.getTransaction().commit();
		// Clearing detaches everything, so a later find builds new objects from the rows instead
		// of returning the instance just persisted.
		em.clear();
	}

	private Object column(String sql, Long id) {
		// Binds the id to ?1 and expects exactly one row back; getSingleResult throws if there is
		// none or more than one.
		return em.createNativeQuery(sql).setParameter(1, id).getSingleResult();
	}

	/** A business identifier holding a class implementation with two methods and a text one, saved and loaded. */
	private BizIdentifier saveAndLoad() {
		ClassExtImpl classImpl = new ClassExtImpl();
		ImplMethod before = new ClassImplMethod();
		before.setName("check");
		before.setMethodImplType(ImplMethod.MethodImplType.Before);
		ImplMethod replace = new ScriptImplMethod();
		replace.setName("run");
		replace.setMethodImplType(ImplMethod.MethodImplType.Replace);
		classImpl.setImplMethods(List.of(before, replace));
		BizIdentifier bizIdentifier = new BizIdentifier();
		bizIdentifier.setExtsionImpls(List.of(classImpl, new TextExtImpl()));
		save(bizIdentifier);
		return em.find(BizIdentifier.class, bizIdentifier.getBizIdentifierId());
	}

	@Test
	public void savesAndLoadsEachKindOfImplementation() {
		ExtsionImpl[] impls = { new ClassExtImpl(), new ScriptExtImpl(), new EnumExtImpl(), new TextExtImpl() };
		for (int i = 0; i < impls.length; i++) {
			// Cycles through the first three statuses: i = 0..3 gives indices 0, 1, 2, 0, so
			// Status needs at least three constants.
			ExtsionImpl.Status status = ExtsionImpl.Status.values()[i % 3];
			impls[i].setStatus(status);
			impls[i].setExtensionId((long) i);
			impls[i].setImplDesc("d" + i);
			impls[i].setClassFullName("c" + i);
			save(impls[i]);
			// Looks up by the base class, so the assertions check that the stored type brings back
			// the right subclass.
			ExtsionImpl loaded = em.find(ExtsionImpl.class, impls[i].getExtsionImplId());
			assertEquals(impls[i].getClass(), loaded.getClass());
			assertEquals(impls[i].getClass().getSimpleName(), loaded.getType());
			assertEquals(status + " " + i + " d" + i + " c" + i, loaded.getStatus() + " " + loaded.getExtensionId()
					+ " " + loaded.getImplDesc() + " " + loaded.getClassFullName());
			// STATUS holds the status code, not its name; the result is cast to Number because its
			// Java type depends on the driver.
			assertEquals(status.getCode(), ((Number) column(
					"select STATUS from BP_EXTSION_IMPL where EXTSION_IMPL_ID = ?1", loaded.getExtsionImplId())).intValue());
		}
	}

	@Test
	public void bizIdentifierOwnsItsImplementations() {
		BizIdentifier loaded = saveAndLoad();
		assertEquals(2, loaded.getExtsionImpls().size());
		for (ExtsionImpl impl : loaded.getExtsionImpls()) {
			// Same instance, because one persistence context hands out one object per row.
			assertSame(loaded, impl.getBizIdentifier());
		}
	}

	@Test
	public void classImplementationOwnsItsMethods() {
		// Relies on the implementations and methods coming back in the order they were saved.
		ClassExtImpl loaded = (ClassExtImpl) saveAndLoad().getExtsionImpls().get(0);
		List<ImplMethod> methods = loaded.getImplMethods();
		assertEquals(ClassImplMethod.class, methods.get(0).getClass());
		assertEquals(ScriptImplMethod.class, methods.get(1).getClass());
		assertEquals("run", methods.get(1).getName());
		assertEquals(ImplMethod.MethodImplType.Replace, methods.get(1).getMethodImplType());
		// METHOD_IMPL_TYPE stores the enum's name as text.
		assertEquals("Replace", column("select METHOD_IMPL_TYPE from BP_IMPL_METHOD where IMPL_METHOD_ID = ?1",
				methods.get(1).getImplMethodId()));
		for (ImplMethod method : methods) {
			assertSame(loaded, method.getClassExtImpl());
		}
	}

	@Test
	public void modelRoundTripsAsJson() throws Exception {
		ObjectMapper mapper = new ObjectMapper();
		String json = mapper.writeValueAsString(saveAndLoad());
		JsonNode classImpl = mapper.readTree(json).get("extsionImpls").get(0);
		assertEquals("ClassExtImpl", classImpl.get("type").asText());
		assertEquals("ScriptImplMethod", classImpl.get("implMethods").get(1).get("type").asText());
		// The trailing quote keeps bizIdentifierId from matching, so this checks that no parent
		// link was written.
		assertFalse(json.contains("bizIdentifier\"") || json.contains("classExtImpl"));

		BizIdentifier read = mapper.readValue(json, BizIdentifier.class);
		ClassExtImpl readClassImpl = (ClassExtImpl) read.getExtsionImpls().get(0);
		// Parent links are restored on read even though they were not written.
		assertSame(read, readClassImpl.getBizIdentifier());
		assertTrue(read.getExtsionImpls().get(1) instanceof TextExtImpl);
		assertTrue(readClassImpl.getImplMethods().get(0) instanceof ClassImplMethod);
		assertSame(readClassImpl, readClassImpl.getImplMethods().get(1).getClassExtImpl());

		// An unknown type value makes reading fail rather than fall back to some default class.
		assertThrows(InvalidTypeIdException.class,
				() -> mapper.readValue(json.replace("TextExtImpl", "NoExtImpl"), BizIdentifier.class));
	}
}
