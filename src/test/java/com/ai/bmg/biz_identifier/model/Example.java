/*
 * Builds a business identifier holding a class implementation with two methods and a text
 * implementation. It saves the identifier to an in-memory H2 database in one transaction, then
 * reloads it in a fresh entity manager and prints each part. Finally it writes the identifier to
 * JSON and reads it back into new objects.
 */
package com.ai.bmg.biz_identifier.model;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

/**
 * A caller's part: save and load on in-memory H2, then JSON out and back.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive between entity managers, and the
		// create action builds the tables when the factory starts.
		EntityManagerFactory emf = Persistence.createEntityManagerFactory("biz_identifier",
				Map.of("javax.persistence.jdbc.url", "jdbc:h2:mem:example;DB_CLOSE_DELAY=-1",
						"javax.persistence.schema-generation.database.action", "create"));
		ClassExtImpl classImpl = new ClassExtImpl();
		classImpl.setClassFullName("com.example.OrderCheck");
		classImpl.setStatus(ExtsionImpl.Status.Developed);
		ImplMethod before = new ClassImplMethod();
		before.setName("check");
		before.setMethodImplType(ImplMethod.MethodImplType.Before);
		ImplMethod after = new ScriptImplMethod();
		after.setName("audit");
		after.setMethodImplType(ImplMethod.MethodImplType.After);
		classImpl.getImplMethods().add(before);
		classImpl.getImplMethods().add(after);
		TextExtImpl textImpl = new TextExtImpl();
		textImpl.setImplDesc("welcome text");
		BizIdentifier bizIdentifier = new BizIdentifier();
		bizIdentifier.getExtsionImpls().add(classImpl);
		bizIdentifier.getExtsionImpls().add(textImpl);

		EntityManager em = emf.createEntityManager();
		em.getTransaction().begin();
		// Cascading persists both implementations and the class implementation's two methods along
		// with the identifier, and assigns the generated id used below.
		em.persist(bizIdentifier);
		em.getTransaction().commit();
		em.close();

		// A new entity manager starts with an empty persistence context, so find reads the saved
		// rows back instead of returning the objects built above.
		em = emf.createEntityManager();
		BizIdentifier loaded = em.find(BizIdentifier.class, bizIdentifier.getBizIdentifierId());
		for (ExtsionImpl impl : loaded.getExtsionImpls()) {
			System.out.println(impl.getType() + " " + impl.getStatus() + " " + impl.getClassFullName() + " "
					+ impl.getImplDesc());
			if (impl instanceof ClassExtImpl) {
				for (ImplMethod method : ((ClassExtImpl) impl).getImplMethods()) {
					System.out.println("  " + method.getClass().getSimpleName() + " " + method.getName());
				}
			}
		}
		ObjectMapper mapper = new ObjectMapper();
		// Serializes before the entity manager closes, so any collection not yet fetched can still
		// load.
		String json = mapper.writeValueAsString(loaded);
		em.close();
		emf.close();
		System.out.println(json);

		// Jackson picks each implementation's subclass from its type property.
		BizIdentifier read = mapper.readValue(json, BizIdentifier.class);
		for (ExtsionImpl impl : read.getExtsionImpls()) {
			System.out.println("read " + impl.getClass().getSimpleName());
		}
	}
}
