// Part of the stub portal server (stand-in for the portal's REST server and its card acquirer,
// which cannot be reached here): the payment routes of payment.PaymentRemoteSource (finances are
// ProfileRoutes' /api/v2/account/finance), of paymentstatus.PaymentStatusApi (the SBP banks) and
// the acquirer's payment page the order's URL opens. Common: sbpBanks (a logoUrl without a scheme
// is a path on this server), bankLogos {file name without .png: base64 PNG}. User records: orders
// {orderId, contractId, nomenclatureCode, email, amount (kopecks), paymentType, status}. An order
// starts "created"; on the payment page the payer pays ("paid", the amount is added to the
// contract's balance, the sum paid so far) or declines ("declined"), and is sent on to the
// returnUrl the app gave, with status=success or status=fail.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

final class PaymentRoutes {

    private final Data data;
    private String baseUrl;

    PaymentRoutes(Data data) {
        this.data = data;
    }

    void register(Http.Router router, String baseUrl) {
        this.baseUrl = baseUrl;
        router.add("GET", "/api/v2/account/finance/sbp/banks", this::banks);
        router.addOpen("GET", "/sbp/logos/{file}", this::logo);
        router.add("POST", "/api/v2/account/finance/order", this::createOrder);
        router.add("GET", "/api/v2/account/finance/order/{orderId}", this::orderStatus);
        router.addOpen("GET", "/pay/{orderId}", this::paymentPage);
        router.addOpen("GET", "/pay/{orderId}/{decision}", this::decide);
    }

    private Http.Reply banks(Http.Call call) {
        JsonArray banks = data.commonList("sbpBanks").deepCopy();
        for (JsonElement bank : banks) {
            String logoUrl = Data.string(bank.getAsJsonObject(), "logoUrl");
            if (logoUrl != null && !logoUrl.contains("://")) {
                bank.getAsJsonObject().addProperty("logoUrl", baseUrl + logoUrl);
            }
        }
        return Http.Reply.json(banks);
    }

    private Http.Reply logo(Http.Call call) {
        String file = call.path.get("file");
        JsonElement logo = data.commonMap("bankLogos").get(file.replaceAll("\\.png$", ""));
        if (logo == null) {
            throw new Http.Failure(404, "No logo " + file);
        }
        return new Http.Reply(200, "image/png", Base64.getDecoder().decode(logo.getAsString()));
    }

    /** A new order for the contract; answers its id and the payment page's URL. */
    private Http.Reply createOrder(Http.Call call) {
        JsonObject order = call.jsonBody();
        JsonObject contract = Data.find(call.user.list("finance"), "contractId", Data.required(order, "contractId"), "Contract");
        if (!order.has("amount") || order.get("amount").getAsLong() <= 0) {
            throw new Http.Failure(400, "amount must be positive");
        }
        String type = Data.required(order, "paymentType");
        boolean allowed = false;
        for (JsonElement allowedType : contract.getAsJsonArray("allowedPaymentTypes")) {
            allowed |= type.equals(allowedType.getAsString());
        }
        if (!allowed) {
            throw new Http.Failure(400, "Payment type " + type + " is not allowed for this contract");
        }
        String orderId = String.valueOf(data.nextNumber());
        order.addProperty("orderId", orderId);
        order.addProperty("status", "created");
        call.user.list("orders").add(order);
        JsonObject reply = new JsonObject();
        reply.addProperty("orderId", orderId);
        // An SBP order's link is https, as the payment system's are: the app hands it to the bank's app with
        // the bank's scheme in place of "https", and the bank's app pays on this server's page.
        reply.addProperty("description", ("sbp".equals(type) ? baseUrl.replaceFirst("^http:", "https:") : baseUrl) + "pay/" + orderId);
        return Http.Reply.json(reply);
    }

    private Http.Reply orderStatus(Http.Call call) {
        JsonObject order = Data.find(call.user.list("orders"), "orderId", call.path.get("orderId"), "Order");
        JsonObject reply = new JsonObject();
        reply.addProperty("status", Data.string(order, "status"));
        return Http.Reply.json(reply);
    }

    private Http.Reply paymentPage(Http.Call call) {
        Order found = order(call.path.get("orderId"));
        String query = call.query.containsKey("returnUrl")
                ? "?returnUrl=" + URLEncoder.encode(call.query.get("returnUrl"), StandardCharsets.UTF_8) : "";
        String html = "<html><body><h1>Заказ " + Data.string(found.order, "orderId") + "</h1>"
                + "<p>Сумма: " + found.order.get("amount").getAsLong() / 100.0 + " ₽</p>"
                + "<p><a id=\"pay\" href=\"/pay/" + Data.string(found.order, "orderId") + "/pay" + query + "\">Оплатить</a></p>"
                + "<p><a id=\"decline\" href=\"/pay/" + Data.string(found.order, "orderId") + "/decline" + query + "\">Отказаться</a></p>"
                + "</body></html>";
        return new Http.Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** Pays or declines a created order, then returns to the app's returnUrl (if given). */
    private Http.Reply decide(Http.Call call) {
        Order found = order(call.path.get("orderId"));
        if (!"created".equals(Data.string(found.order, "status"))) {
            throw new Http.Failure(400, "The order is " + Data.string(found.order, "status"));
        }
        switch (call.path.get("decision")) {
            case "pay":
                found.order.addProperty("status", "paid");
                JsonObject contract = Data.find(found.user.list("finance"), "contractId", Data.string(found.order, "contractId"), "Contract");
                double balance = contract.has("balance") && !contract.get("balance").isJsonNull() ? contract.get("balance").getAsDouble() : 0;
                contract.addProperty("balance", balance + found.order.get("amount").getAsLong() / 100.0);
                break;
            case "decline":
                found.order.addProperty("status", "declined");
                break;
            default:
                throw new Http.Failure(404, "No such action " + call.path.get("decision"));
        }
        String returnUrl = call.query.get("returnUrl");
        if (returnUrl == null) {
            return Http.Reply.json(found.order);
        }
        return Http.Reply.redirect(returnUrl + (returnUrl.contains("?") ? "&" : "?") + "orderId=" + Data.string(found.order, "orderId")
                + "&status=" + ("paid".equals(Data.string(found.order, "status")) ? "success" : "fail"));
    }

    private static final class Order {
        Data.User user;
        JsonObject order;
    }

    /** The order of any user (the payment page has no token); 404 if none. */
    private Order order(String orderId) {
        for (Data.User user : data.users()) {
            for (JsonElement order : user.list("orders")) {
                if (orderId.equals(Data.string(order.getAsJsonObject(), "orderId"))) {
                    Order found = new Order();
                    found.user = user;
                    found.order = order.getAsJsonObject();
                    return found;
                }
            }
        }
        throw new Http.Failure(404, "Order " + orderId + " not found");
    }
}
