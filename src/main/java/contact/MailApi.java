/*
 * Retrofit declaration of the contacts request; its relative path resolves against the client's
 * base URL.
 */
package contact;

import java.util.List;

import contactitems.ContactItem;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * The portal's contact us list.
 */
public interface MailApi {
    @GET("api/v1/account/contacts")
    Observable<List<ContactItem>> getContacts();
}
