/*
 * Describes one purchased car card: identity, numeric status, type and grade, purchase, expiry and
 * refund dates, money amounts as strings, a picture, a LeChengRebate record and the list of
 * services the card covers. Both the card and its nested service class expose only getters for
 * these values, apart from two setters on the service, so these methods offer no way to set most
 * fields, and nothing here computes or checks amounts against each other.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;
import java.util.List;

public class CarCard implements Serializable {
    private static final long serialVersionUID = 1L;

    private String cardId;
    private String cardName;
    /**
     * Primitive int, so an unset status reads as 0.
     */
    private int status;
    private String type;
    private String grade;
    private String buyDate;
    private String expireDate;
    private String refundDate;
    private String buyPrice;
    private String totalValue;
    private String consumedAmount;
    private String refundableAmount;
    private String cashPayment;
    private String refund;
    private String cardPicture;
    private LeChengRebate lecheng;
    /**
     * Null until filled; each element is a CarCardService.
     */
    private List<CarCardService> services;

    public LeChengRebate getLecheng() {
        return lecheng;
    }

    public String getCardPicture() {
        return cardPicture;
    }

    public String getCashPayment() {
        return cashPayment;
    }

    public String getRefund() {
        return refund;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public int getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getGrade() {
        return grade;
    }

    public String getBuyDate() {
        return buyDate;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getRefundDate() {
        return refundDate;
    }

    public String getBuyPrice() {
        return buyPrice;
    }

    public String getTotalValue() {
        return totalValue;
    }

    public String getConsumedAmount() {
        return consumedAmount;
    }

    public String getRefundableAmount() {
        return refundableAmount;
    }

    public List<CarCardService> getServices() {
        return services;
    }

    /**
     * Declared as a non-static inner class, so each instance is bound to an enclosing CarCard
     * (created as card.new CarCardService()), and serializing an instance also writes that
     * enclosing card.
     */
    public class CarCardService implements Serializable {
        private static final long serialVersionUID = 1L;

        private String serviceId;
        private String displayName;
        /**
         * Plain counts with no check between them; remaining uses, such as 10 total minus 3 used
         * leaving 7, are left for callers to work out.
         */
        private int totalTimes;
        private int usedTimes;
        private String serviceValue;
        private String forwardUrl;
        private String businessCount;
        
        public String getServiceId() {
            return serviceId;
        }

        public String getDisplayName() {
            return displayName;
        }

        public int getTotalTimes() {
            return totalTimes;
        }

        public int getUsedTimes() {
            return usedTimes;
        }

        public String getServiceValue() {
            return serviceValue;
        }

		/**
		 * businessCount and forwardUrl are the only fields of this class with setters.
		 */
		public String getBusinessCount() {
			return businessCount;
		}

		public void setBusinessCount(String businessCount) {
			this.businessCount = businessCount;
		}

		public String getForwardUrl() {
			return forwardUrl;
		}

		public void setForwardUrl(String forwardUrl) {
			this.forwardUrl = forwardUrl;
		}

    }
}
