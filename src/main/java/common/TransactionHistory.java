package common;

/**
 * The user's payment history.
 */
public class TransactionHistory {
    /**
     * One payment: what was bought and when, as "date time".
     */
    public static class Transaction {
        private String name;
        private String dateTime;

        public String getName() {
            return name;
        }

        public String getDateTime() {
            return dateTime;
        }
    }
}
